/*
 * Screen operations the sign-in presenter calls: errors, loading and credential fields.
 */
package app.session.signin.contract;

public interface SignInViewActions {

    void showError(String message);
    void setLoading(boolean busy);

    String getEmail();
    String getPassword();
    String getCode();
}
