/*
 * Contract for a profile-edit screen: getters for the edited fields, plus error, message, loading,
 * and profile or KYC picture display.
 */
package app.profile.edit.view;

public interface ProfileEditView {
    String getName();

    String getCountryCode();

    String getBirthDate();

    String getPhoneNumber();

    String getAddress();

    String getNickname();

    String getSex();

    void showError(String error);

    void setLoading(boolean loading);

    void showMessage(String message);

    void showProfilePicture(String profilePicture);

    void showKycPicture(String kycPicture);
}
