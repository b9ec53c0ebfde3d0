/*
 * Empty interface, used as the view type parameter of LeaderboardsContractView.
 */
package app.ui.drawer.leaderboards.contract;

public interface LeaderboardsContract {

}
