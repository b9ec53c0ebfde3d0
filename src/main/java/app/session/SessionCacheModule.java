/*
 * Returns a new SessionCache on each call, typed as SessionCacheApi.
 */
package app.session;

import app.session.api.SessionCacheApi;

public class SessionCacheModule {

    public SessionCacheApi provideSessionCache() {
        return new SessionCache();
    }
}
