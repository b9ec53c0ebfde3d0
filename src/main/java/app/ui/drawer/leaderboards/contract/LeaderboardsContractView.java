/*
 * ViewCallback specialised to LeaderboardsContract, adding no methods of its own.
 */
package app.ui.drawer.leaderboards.contract;

import app.mvp.ViewCallback;

public interface LeaderboardsContractView extends ViewCallback<LeaderboardsContract> {

}
