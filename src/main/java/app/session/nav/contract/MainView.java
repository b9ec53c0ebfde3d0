package app.session.nav.contract;

/**
 * Contract the main presenter casts its attached view to.
 */
public interface MainView
{
    void showDialog(boolean append, String message);
    void showError(boolean append, String message);
    void showStatus(boolean append, String status);

    String getEmail();
    String getUsername();
    String getPassword();
}
