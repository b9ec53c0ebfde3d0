/*
 * Empty type used as the attached view type of the auth contract.
 */
package app.session.auth.contract;

public interface AuthRouter {
}
