/*
 * Holds the navigator for the leaderboard screens and accepts a LeaderboardsView in attachView;
 * any other object makes the cast throw ClassCastException.
 */
package app.leaderboard;

import app.mvp.ViewCallback;

public class LeaderboardsPresenter implements ViewCallback {

    public LeaderboardNavigator navigator;

    public LeaderboardsPresenter(LeaderboardNavigator navigator) {
        this.navigator = navigator;
    }

    @Override public void attachView(Object view) {
        LeaderboardsView leaderBoardView = (LeaderboardsView) view;
    }

    @Override public void detachView() {

    }
}
