package app.session.nav.contract;

/**
 * Contract the main presenter casts its attached view to: the complete profile form's fields and
 * their errors.
 */
public interface MainView
{
    void showMobileNumberError(boolean show, String message);
    void showLastNameError(boolean show, String message);
    void showFirstNameError(boolean show, String message);

    String getMobileNumber();
    String getFirstName();
    String getLastName();
}
