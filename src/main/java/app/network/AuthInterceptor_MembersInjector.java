/*
 * Dagger members injector that fills the interceptor's three public fields from their providers;
 * the interceptor calls it from its own constructor.
 */
package app.network;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;

import javax.inject.Provider;

public final class AuthInterceptor_MembersInjector implements dagger.MembersInjector {


    public final Provider<IdentityStoreApi> identityStoreProvider;
    public final Provider<Session> sessionProvider;

    public final Provider<SessionCacheApi> sessionCacheProvider;

    public AuthInterceptor_MembersInjector(Provider<IdentityStoreApi> identityStoreProvider,
            Provider<Session> sessionProvider, Provider<SessionCacheApi> sessionCacheProvider) {
        this.identityStoreProvider = identityStoreProvider;
        this.sessionProvider = sessionProvider;
        this.sessionCacheProvider = sessionCacheProvider;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast runs before the null check, so a wrong type throws ClassCastException while
        // null reaches the explicit NullPointerException.
        AuthInterceptor instance = (AuthInterceptor) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, in the order identity store, session, session
        // cache.
        instance.identityStore = identityStoreProvider.get();
        instance.session = sessionProvider.get();
        instance.sessionCache = sessionCacheProvider.get();
    }

}
