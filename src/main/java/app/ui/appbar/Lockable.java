/*
 * Empty marker interface in the app bar package; it declares no methods.
 */
package app.ui.appbar;

public interface Lockable {}
