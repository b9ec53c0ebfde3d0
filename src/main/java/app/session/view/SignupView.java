/*
 * Each show...Error method takes a visibility flag together with a message. The getters return the
 * form's entered text, and the view also reports whether the terms were accepted and which country
 * name code is selected.
 */
package app.session.view;

/**
 * View contract for sign-up screens, covering busy state, field errors and form field access.
 */
public interface SignupView
{
    void setBusy(boolean busy);
    boolean isTermsAccepted();

    void showEmailError(boolean show, String message);
    void showError(String message);
    void showTermsError(boolean show, String message);
    void showLastNameError(boolean show, String message);
    void showReenteredPasswordError(boolean show, String message);
    void showPasswordError(boolean show, String message);
    void showMobileNumberError(boolean show, String message);
    void showFirstNameError(boolean show, String message);

    String getFirstName();
    String getMobileNumber();
    String getReenteredPassword();
    String getEmail();
    String getLastName();
    String getPassword();
    String getCountryNameCode();
}
