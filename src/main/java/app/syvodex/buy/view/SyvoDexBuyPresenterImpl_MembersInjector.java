package app.syvodex.buy.view;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

/**
 * Fills syvoDexRepository and authStore from their providers.
 */
public final class SyvoDexBuyPresenterImpl_MembersInjector implements b_2<SyvoDexBuyPresenterImpl> {
    public final a_2<Session> repositoryProvider;
    public final a_2<IdentityStoreApi> authStoreProvider;

    public SyvoDexBuyPresenterImpl_MembersInjector(a_2<Session> repositoryProvider,
            a_2<IdentityStoreApi>  authStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authStoreProvider = authStoreProvider;
    }

    @Override
    public void a(SyvoDexBuyPresenterImpl instance) {
        // A null instance fails right away instead of failing later on a field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.syvoDexRepository = repositoryProvider.get();
        instance.authStore = authStoreProvider.get();
    }
}
