/*
 * Marker type for views passed to the leaderboards presenter; it declares no methods.
 */
package app.leaderboard;

public interface LeaderboardsView {
}
