package app.network;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;

import g.a.a_2;

/**
 * Sets all three interceptor fields from their providers; a null target throws.
 */
public final class AuthInterceptor_MembersInjector implements e.b_2 {


    public final a_2<IdentityStoreApi> identityStoreProvider;
    public final a_2<Session> sessionProvider;

    public final a_2<SessionCacheApi> sessionCacheProvider;

    public AuthInterceptor_MembersInjector(a_2<IdentityStoreApi> identityStoreProvider,
            a_2<Session> sessionProvider, a_2<SessionCacheApi> sessionCacheProvider) {
        this.identityStoreProvider = identityStoreProvider;
        this.sessionProvider = sessionProvider;
        this.sessionCacheProvider = sessionCacheProvider;
    }

    @Override
    public void a(Object o) {
        AuthInterceptor instance = (AuthInterceptor) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.identityStore = identityStoreProvider.get();
        instance.session = sessionProvider.get();
        instance.sessionCache = sessionCacheProvider.get();
    }

}
