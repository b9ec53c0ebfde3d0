package app.session;

import b.o.o;

import app.session.api.SessionCacheApi;

/**
 * Holds a login flag that stays null until assigned.
 */
public class SessionCache implements SessionCacheApi {

    public o<Boolean> loggedIn;

    public SessionCache() {
    }
}
