/*
 * Marker type under which the session cache is injected; it declares no methods.
 */
package app.session.api;

public interface SessionCacheApi {
}
