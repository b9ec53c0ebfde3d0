/*
 * Declares an empty marker interface with no methods in the app.di.scope package.
 */
package app.di.scope;

public interface ScopeMarker {
}
