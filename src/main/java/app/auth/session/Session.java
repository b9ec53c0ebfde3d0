/*
 * Empty type under which the session object is injected into the auth interceptor.
 */
package app.auth.session;

public interface Session {
}
