/*
 * Declares an empty view type that LeaderboardFragment implements for the presenter.
 */
package app.leaderboard2;

public interface LeaderboardView { }
