/*
 * Contract for a password-change screen: getters for three password fields, per-field error
 * toggles, general error and message display, and a loading flag.
 */
package app.password.view;

public interface PasswordChangeView {
    String getOldPassword();

    String getNewPassword();

    String getConfirmPassword();

    void showOldPasswordError(boolean show, String error);

    void showNewPasswordError(boolean show, String error);

    void showConfirmPasswordError(boolean show, String error);

    void showError(String error);

    void showMessage(String message);

    void clearErrors();

    void setLoading(boolean loading);
}
