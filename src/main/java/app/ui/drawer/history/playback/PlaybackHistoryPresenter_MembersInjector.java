package app.ui.drawer.history.playback;

import app.auth.contract.AuthContract;

import e.b_2;

import g.a.a_2;

/**
 * Injects only the api into PlaybackHistoryPresenter.
 */
public final class PlaybackHistoryPresenter_MembersInjector
        implements
        b_2 {

    public final a_2<AuthContract> apiProvider;

    public PlaybackHistoryPresenter_MembersInjector(
            a_2<AuthContract> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void a(Object target) {
        PlaybackHistoryPresenter instance = (PlaybackHistoryPresenter) target;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
    }
}
