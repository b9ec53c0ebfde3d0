/*
 * Holds user claims that Gson maps from JSON, each field bound to its claim key through
 * SerializedName. The identity store fills it from the decoded body of the stored ID token.
 */
package app.auth.session.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("email")
    public String email;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("email_verified")
    public boolean emailVerified;

    @SerializedName("phone_number_verified")
    public boolean phoneNumberVerified;

    @SerializedName("given_name")
    public String givenName;

    @SerializedName("family_name")
    public String familyName;

    /**
     * The key contains a colon and so cannot be a Java field name; SerializedName is what maps it
     * to this field.
     */
    @SerializedName("cognito:username")
    public String username;

    /**
     * The subject claim is used as the user's id.
     */
    @SerializedName("sub")
    public String id;

    public UserProfile() {
    }

    public String getId() {
        return id;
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
