/*
 * Lists the calls the change password presenter makes to read the typed fields and to show
 * loading, field errors, toasts and messages.
 */
package app.ui.changepassword.view;

/**
 * View of the change password screen.
 */
public interface ChangePasswordView {

    void setLoading(boolean value);

    void showToast(String message);

    void showReenteredPasswordError(boolean show, String message);

    String getEmail();

    void showVerificationCodeError(boolean show, String message);

    void showPasswordError(boolean show, String message);

    String getReenteredPassword();

    String getNewPassword();

    String getVerificationCode();

    void showMessage(String message);

}
