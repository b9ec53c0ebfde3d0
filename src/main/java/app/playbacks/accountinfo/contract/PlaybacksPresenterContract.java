/*
 * Fixes PlaybacksMvpView as the ViewCallback view type and adds no methods.
 */
package app.playbacks.accountinfo.contract;

import app.mvp.ViewCallback;

public interface PlaybacksPresenterContract extends ViewCallback<PlaybacksMvpView> {
}
