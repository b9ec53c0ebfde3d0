/*
 * Marker type for the account limits view; it declares no methods.
 */
package app.limits.view;

public interface AccountLimitsView {
}
