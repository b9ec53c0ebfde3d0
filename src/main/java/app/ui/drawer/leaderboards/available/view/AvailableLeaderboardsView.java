/*
 * ViewCallback typed to AvailableLeaderboardsMarker, so attachView receives that marker type.
 */
package app.ui.drawer.leaderboards.available.view;

import app.mvp.ViewCallback;

public interface AvailableLeaderboardsView extends ViewCallback<AvailableLeaderboardsMarker> {

}
