package app.auth.cognito;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.UserStateListener;
import com.amazonaws.mobile.client.internal.oauth2.OAuth2Client;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.cognitoauth.Auth;
import com.amazonaws.mobileconnectors.cognitoauth.AuthClient;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import app.auth.session.Session;
import app.error2.ApiException;

import f.b.e_2;
import f.b.f_2;
import f.b.g_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Wraps the shared AWSMobileClient calls, each as an e_2 built around a callback that reports to
 * its emitter.
 */
public class CognitoAuthManager implements Session {

    public e_2<SignUpResult> signUp(String name, String username, HashMap<String, String> userAttributes) {
        final Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, String> entry : userAttributes.entrySet()) {
            fields.put(entry.getKey(), entry.getValue());
        }

        return e_2.a((g_2<SignUpResult>) emitter ->
                AWSMobileClient.h().a(name, username, userAttributes, null, new ResendCodeCallback(this, emitter)));
    }

    /**
     * The password goes straight to the client, and the callback maps any failure to an
     * ApiException.
     */
    public e_2<SignInResult> signIn(String username, String password) {
        return e_2.a(emitter -> AWSMobileClient.h().a(username, password, null, new SignInCallback(this, emitter)));
    }

    public e_2<SignUpResult> resendConfirmationCode(String username) {
        return e_2.a((g_2<SignUpResult>) emitter ->
                AWSMobileClient.h().b(username, new SignUpCallback(this, emitter)));
    }

    public e_2<SignUpResult> confirmSignUp(String username, String confirmationCode) {
        return e_2.a((g_2<SignUpResult>) emitter ->
                AWSMobileClient.h().c(username, confirmationCode, new SignUpConfirmCallback(this, emitter)));
    }

    public e_2<ForgotPasswordResult> forgotPassword(String username) {
        return e_2.a((g_2<ForgotPasswordResult>) emitter ->
                AWSMobileClient.h().a(username, new ForgotPasswordCallback(this, emitter)));
    }

    /**
     * Signs out by clearing the client's state field by field.
     */
    public void signOut(){
        // Clears the cached user pool session, credentials, stored hosted UI tokens and OAuth state
        AWSMobileClient client = AWSMobileClient.h();
        // This stays null unless the Auth config has an OAuth block that serializes, and whatever
        // it ends up as is stored under "hostedUI".
        String hostedUiConfig = null;
        client.j = null;
        CognitoUserPool userPool = client.c;
        if (userPool != null) {
            userPool.a().f();
            client.c.b().f();
        }
        CognitoCachingCredentialsProvider credentialsProvider = client.b_4;
        if (credentialsProvider != null) {
            credentialsProvider.k();
        }
        IdentityManager identityManager = IdentityManager.l;
        if (identityManager != null) {
            identityManager.b();
        }
        client.f.clear();
        client.w.a.a();
        // Hosted UI token cleanup runs only when the configuration has an Auth section containing
        // OAuth.
        if (client.a.a("Auth") != null && client.a.a("Auth").has("OAuth")) {
            try {
                hostedUiConfig = client.a.a("Auth").getJSONObject("OAuth").toString();
            } catch (JSONException e) {
                e.printStackTrace();
                hostedUiConfig = null;
            }
            Auth auth = client.A;
            if (auth != null) {
                AuthClient authClient = auth.n;
                Auth clientAuth = authClient.b_4;
                AWSKeyValueStore store = clientAuth.f;
                String appId = clientAuth.i;
                String username = authClient.c;
                // Per-user token keys need a username, so without one nothing is removed from the
                // store.
                if (username != null) {
                    // Keys take the form "CognitoIdentityProvider.<appId>.<username>.idToken", and
                    // the same pattern is used for the other token kinds.
                    String idTokenKey = String.format(Locale.US, "%s.%s.%s.%s", "CognitoIdentityProvider", appId, username, "idToken");
                    String accessTokenKey = String.format(Locale.US, "%s.%s.%s.%s", "CognitoIdentityProvider", appId, username, "accessToken");
                    String refreshTokenKey = String.format(Locale.US, "%s.%s.%s.%s", "CognitoIdentityProvider", appId, username,
                            "refreshToken");
                    String tokenTypeKey = String.format(Locale.US, "%s.%s.%s.%s", "CognitoIdentityProvider", appId, username, "tokenType");
                    String tokenScopesKey = String.format(Locale.US, "%s.%s.%s.%s", "CognitoIdentityProvider", appId, username, "tokenScopes");
                    // LastAuthUser is keyed by app id only, with no username.
                    String lastAuthUserKey = String.format(Locale.US, "%s.%s.%s", "CognitoIdentityProvider", appId, "LastAuthUser");
                    // The first failing removal skips the rest of the keys and is only logged.
                    try {
                        store.f(idTokenKey);
                        store.f(accessTokenKey);
                        store.f(refreshTokenKey);
                        store.f(tokenTypeKey);
                        store.f(tokenScopesKey);
                        store.f(lastAuthUserKey);
                    } catch (Exception e) {
                        Log.e("LocalDataManager", "Failed while writing to SharedPreferences", e);
                    }
                }
            }
            OAuth2Client oAuth2Client = client.B;
            if (oAuth2Client != null) {
                oAuth2Client.c.a.a();
                oAuth2Client.i = null;
                oAuth2Client.h = null;
                OAuth2Client.PKCEMode mode = OAuth2Client.PKCEMode.S256;
            }
        }
        // This runs whether or not OAuth was configured.
        client.w.a("hostedUI", hostedUiConfig);
        client.a(client.a(false));
        client.f();
    }

    /**
     * The new password is passed before the code, in the order the client method takes them.
     */
    public e_2<ForgotPasswordResult> confirmForgotPassword(String confirmationCode, String newPassword) {
        return e_2.a((g_2<ForgotPasswordResult>) emitter ->
                AWSMobileClient.h().b(newPassword, confirmationCode, new ForgotPasswordConfirmCallback(this, emitter)));
    }

    /**
     * The name argument is not sent, and only the old and new passwords reach the client.
     */
    public e_2<Void> changePassword(String name, String oldPassword, String newPassword) {
        return e_2.a((g_2<Void>) emitter ->
                AWSMobileClient.h().a(oldPassword, newPassword, new PasswordChangeCallback(this, emitter)));
    }

    public e_2<UserStateDetails> initialize(Context context) {
        return e_2.a(new g_2<UserStateDetails>() {
            @Override
            public void a(f_2<UserStateDetails> emitter) {
                // The configuration is built from the context and has "Prod" set on it before
                // being handed to the client.
                AWSConfiguration configuration = new AWSConfiguration(context);
                configuration.b = "Prod";
                AWSMobileClient.h().a(context, configuration, new Callback<UserStateDetails>() {
                    @Override
                    public void a(UserStateDetails userStateDetails) {
                        if (!emitter.b()) {
                            emitter.a(userStateDetails);
                            emitter.c();
                        }
                    }

                    // Failures are wrapped like the other callbacks, with the raw exception as the
                    // fallback.
                    public void a(final Exception e) {
                        try {
                            ApiException ae = new ApiException(e.getMessage(), e);
                            if (!emitter.b()) {
                                emitter.a(ae);
                            }
                        } catch (Exception ex) {
                            if (!emitter.b()) {
                                emitter.a(e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null when the token cannot be read, and any exception is logged rather than thrown.
     */
    public String getIdToken() {
        String idToken = null;
        try {
            idToken = AWSMobileClient.h().d().a.a;
        } catch (Exception e) {
            timber.log.Timber.e("Exception in getting id Token: %s", new Object[]{e.getMessage()});
        }
        return idToken;
    }

    /**
     * The listener is registered on the shared client instance.
     */
    public void addUserStateListener(UserStateListener listener) {
        AWSMobileClient.h().a(listener);
    }
}
