package app.ui.forgotpassword.view;

/**
 * View of the forgot password screen.
 */

public interface ForgotPasswordView {

    /**
     * Returns the address used to start verification.
     */
    String getEmail();

    void showEmailError(boolean show, String message);

    void setLoading(boolean loading);

    void showMessage(String message);

}
