/*
 * Stores the playbacks navigator given at construction and fulfils ViewCallback plus an onEvent
 * hook for PlaybacksSubcomponent events, keeping no view reference of its own.
 */
package app.playbacks;

import app.mvp.ViewCallback;

import app.playbacks.event.PlaybacksSubcomponent;

public class PlaybacksTabsPresenter implements ViewCallback {

    public PlaybacksNavigator navigator;

    public PlaybacksTabsPresenter(PlaybacksNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object view) {

    }

    @Override
    public void detachView() {

    }

    @SuppressWarnings("unused")
    public void onEvent(PlaybacksSubcomponent event) {

    }
}
