/*
 * Keeps the ID token and a raw user-info string in one private SharedPreferences file, and builds
 * a user profile by decoding the token's JWT payload. Writes use apply(), so later reads in the
 * same process see the new values at once while the disk write finishes in the background.
 * loadUserProfile reads whatever token saveIdToken last stored.
 */
package app.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.model.UserProfile;

import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import app.identity.api.IdentityStoreApi;

public class IdentityStore implements IdentityStoreApi {

    /**
     * The context is held only weakly and every method dereferences it, so the caller must keep it
     * alive while the store is in use.
     */
    public WeakReference<Context> contextRef;

    public IdentityStore(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void saveIdToken(String idToken) {
        SharedPreferences preferences = contextRef.get().getSharedPreferences("IdentityStorePreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ID_TOKEN", idToken);
        editor.apply();
    }

    public String getIdToken() {
        SharedPreferences prefs = contextRef.get().getSharedPreferences("IdentityStorePreferences", Context.MODE_PRIVATE);
        return prefs.getString("ID_TOKEN", null);
    }


    public void saveUserInfo(String userInfo) {
        SharedPreferences preferences = contextRef.get().getSharedPreferences("IdentityStorePreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_INFO", userInfo);
        editor.apply();
    }

    public UserProfile getUserInfo() {
        SharedPreferences prefs = contextRef.get().getSharedPreferences("IdentityStorePreferences", Context.MODE_PRIVATE);
        String profileStr =prefs.getString("USER_INFO", null);

        return UserProfile.fromJson(profileStr);
    }


    public void clear() {
        SharedPreferences preferences = contextRef.get().getSharedPreferences("IdentityStorePreferences", Context.MODE_PRIVATE);
        // clear() removes every entry in this preferences file, both the token and the user info.
        preferences.edit().clear().apply();
    }


    public app.auth.session.model.UserProfile loadUserProfile() {

        app.auth.session.model.UserProfile userProfile = null;

        try {
            // The ID token is a JWT; its second part holds the user claims
            String[] split = getIdToken().split("\\.");

            byte[] header = Base64.decode(split[0], Base64.URL_SAFE);
            String decodedHeader = new String(header, "UTF-8");

            // URL_SAFE matches the base64url alphabet JWTs use; for a token "a.b.c", split[1] is
            // "b", the encoded claims JSON.
            byte[] body = Base64.decode(split[1], Base64.URL_SAFE);
            String decodedBody = new String(body, "UTF-8");

            // Gson fills only the fields named by SerializedName in the session model and ignores
            // any other claims.
            userProfile = new GsonBuilder().create().fromJson(decodedBody, app.auth.session.model.UserProfile.class);

        } catch (UnsupportedEncodingException e) {
            // Reached only when the UTF-8 charset name is unsupported; the profile then stays null
            // and null is returned.
            timber.log.Timber.e("Error:  %s", e.getMessage());
        }

        return userProfile;
    }
}
