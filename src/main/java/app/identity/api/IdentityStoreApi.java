/*
 * Marker type under which the identity store is injected; it declares no methods.
 */
package app.identity.api;

public interface IdentityStoreApi {

}
