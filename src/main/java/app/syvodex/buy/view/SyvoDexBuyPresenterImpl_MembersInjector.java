package app.syvodex.buy.view;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills syvoDexRepository and authStore from their providers.
 */
public final class SyvoDexBuyPresenterImpl_MembersInjector implements MembersInjector<SyvoDexBuyPresenterImpl> {
    public final Provider<Session> repositoryProvider;
    public final Provider<IdentityStoreApi> authStoreProvider;

    public SyvoDexBuyPresenterImpl_MembersInjector(Provider<Session> repositoryProvider,
            Provider<IdentityStoreApi>  authStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authStoreProvider = authStoreProvider;
    }

    @Override
    public void injectMembers(SyvoDexBuyPresenterImpl instance) {
        // A null instance fails right away instead of failing later on a field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.syvoDexRepository = repositoryProvider.get();
        instance.authStore = authStoreProvider.get();
    }
}
