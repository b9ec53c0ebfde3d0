package app.session.view;

/**
 * View contract for sign-up screens, covering busy state, message display and form field access.
 */
public interface SignupView
{
    /**
     * Busy state is exposed so callers can check isBusy before starting another request.
     */
    void setBusy(boolean busy);
    boolean isBusy();

    void showAlert(boolean append, String message);
    void showToast(String message);
    void showWarning(boolean append, String message);
    void showFailure(boolean append, String message);
    void showNotice(boolean clean, String message);
    void showInfo(boolean clean, String message);
    void showConfirm(boolean clean, String message);
    void showMessage(boolean clean, String message);

    String getUsername();
    String getPassword();
    String getName();
    String getEmail();
    String getPhone();
    String getCode();
    String getVersion();
}
