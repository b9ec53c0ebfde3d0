package app.auth.session.model;

import d.f.b.d0.c_2;

/**
 * Claims decoded from the ID token body; each annotation names the JSON key read into the field
 * below, so renaming a field keeps its key.
 */
public class UserProfile {

    @c_2("email")
    public String email;

    @c_2("phone_number")
    public String phoneNumber;

    @c_2("email_verified")
    public boolean emailVerified;

    @c_2("phone_number_verified")
    public boolean phoneNumberVerified;

    @c_2("given_name")
    public String givenName;

    @c_2("family_name")
    public String familyName;

    /**
     * The key carries a colon, so it only maps through this annotation.
     */
    @c_2("cognito:username")
    public String username;

    public UserProfile() {
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }
}
