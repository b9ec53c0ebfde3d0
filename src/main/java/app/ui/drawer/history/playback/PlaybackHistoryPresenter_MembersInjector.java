/*
 * Sets the api field of a PlaybackHistoryPresenter from its provider. The presenter's constructor
 * calls this on itself, so api is ready before attachView.
 */
package app.ui.drawer.history.playback;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackHistoryPresenter_MembersInjector
        implements
        MembersInjector {

    public final Provider<AuthContract> apiProvider;

    public PlaybackHistoryPresenter_MembersInjector(
            Provider<AuthContract> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(Object target) {
        // A null target passes the cast and reaches the explicit exception. A target of another
        // type fails with ClassCastException.
        PlaybackHistoryPresenter instance = (PlaybackHistoryPresenter) target;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
    }
}
