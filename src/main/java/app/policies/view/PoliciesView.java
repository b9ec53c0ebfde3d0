/*
 * Declares the empty view type that PoliciesPresenter casts its attached view to.
 */
package app.policies.view;

public interface PoliciesView {}
