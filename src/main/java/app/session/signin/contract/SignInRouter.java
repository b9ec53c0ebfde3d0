/*
 * Empty router type; SignInNavigator implements it for the sign-in presenter.
 */
package app.session.signin.contract;

public interface SignInRouter {
}
