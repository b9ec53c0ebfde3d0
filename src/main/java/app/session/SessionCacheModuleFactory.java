/*
 * Dagger factory that builds a new session cache from the module on every get(). If the module
 * returns null it throws a NullPointerException rather than passing null on.
 */
package app.session;

import dagger.internal.Preconditions;

import app.session.api.SessionCacheApi;

public final class SessionCacheModuleFactory implements dagger.internal.Factory {

    public final SessionCacheModule module;

    public SessionCacheModuleFactory(SessionCacheModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        SessionCacheApi sessionCache = module.provideSessionCache();
        Preconditions.checkNotNull(sessionCache, "Cannot return null from a non-@Nullable @Provides method");
        return sessionCache;
    }

}
