/*
 * The presenter for the play screen keeps the navigator it is given. attachView only casts the
 * view to PlayView, and detachView does nothing.
 */
package d.i.i.c.f0.play;

import app.mvp.ViewCallback;

public class PlayPresenter implements ViewCallback {

    public PlayNavigator navigator;

    public PlayPresenter(PlayNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException for any other view type.
        PlayView playView = (PlayView) view;
    }

    @Override
    public void detachView() {

    }
}
