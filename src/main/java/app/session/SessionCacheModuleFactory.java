package app.session;

import b.v.f0;

import app.session.api.SessionCacheApi;

/**
 * Provider for the session cache; a null from the module fails fast with the message below.
 */
public final class SessionCacheModuleFactory implements e.c.b_2 {

    public final SessionCacheModule module;

    public SessionCacheModuleFactory(SessionCacheModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        SessionCacheApi sessionCache = module.provideSessionCache();
        f0.a(sessionCache, "Cannot return null from a non-@Nullable @Provides method");
        return sessionCache;
    }

}
