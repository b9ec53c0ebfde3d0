package app.ui.changepassword.view;

/**
 * View of the change password screen.
 */
public interface ChangePasswordView {

    /**
     * Callbacks call this with false before they show any message.
     */
    void setLoading(boolean value);

    /**
     * Also used for the success text, not only for errors.
     */
    void showError(String error);

    void showOutcome(boolean pending, String message);

    String getEmail();

    void showStatus(boolean pending, String message);

    void showAlert(boolean pending, String message);

    String getNewPassword();

    String getConfirmationCode();

    String getUsername();

    void showMessage(String message);

}
