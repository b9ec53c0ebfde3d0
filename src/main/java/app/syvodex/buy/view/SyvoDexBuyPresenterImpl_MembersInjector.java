/*
 * Each injection calls get() on both providers, so the providers' scopes decide whether the
 * presenter shares its Session or IdentityStoreApi with other objects. A null target throws
 * NullPointerException before either provider is called.
 */
package app.syvodex.buy.view;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills session and identityStore from their providers.
 */
public final class SyvoDexBuyPresenterImpl_MembersInjector implements MembersInjector<SyvoDexBuyPresenterImpl> {
    public final Provider<Session> sessionProvider;
    public final Provider<IdentityStoreApi> identityStoreProvider;

    public SyvoDexBuyPresenterImpl_MembersInjector(Provider<Session> sessionProvider,
            Provider<IdentityStoreApi>  identityStoreProvider) {
        this.sessionProvider = sessionProvider;
        this.identityStoreProvider = identityStoreProvider;
    }

    @Override
    public void injectMembers(SyvoDexBuyPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // session is assigned before identityStore. If sessionProvider throws, identityStore stays
        // unset.
        instance.session = sessionProvider.get();
        instance.identityStore = identityStoreProvider.get();
    }
}
