/*
 * Signs in through the login screen and checks each outcome. A good sign-in finishes with
 * RESULT_OK, stores the id token and the profile, and lets the splash screen open main. Bad input
 * shows its message on the error view. An unconfirmed user is sent to the verify screen, and the
 * password typed at login goes along.
 */
package com.lantabex.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.register.verify.VerifySignupActivity;
import com.lantabex.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AuthScreens {

    @Test
    public void signInFromSplashStoresTheIdTokenAndOpensMain() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        click(splash, R.id.activity_splash_login_button);
        IntentForResult toLogin = next(splash);
        // The splash starts login with request code 1001, and the same intent is used later to
        // hand the result back.
        assertEquals(1001, toLogin.requestCode);
        LoginActivity login = start(LoginActivity.class, toLogin.intent);
        // The spaces around the email are trimmed, as the stored profile email below shows.
        type(login, R.id.activity_login_username_etext, " player@example.com ");
        type(login, R.id.activity_login_password_etext, "Passw0rd!");
        click(login, R.id.activity_login_button);
        await(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(AWSMobileClient.getInstance().getTokens().getIdToken().getTokenString(),
                identityStore().getIdToken());
        assertEquals("player@example.com", identityStore().loadUserProfile().getEmail());
        // Robolectric does not return the login result to the splash by itself, so it is delivered
        // here, and then the splash opens main.
        shadowOf(splash).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), next(splash).intent.getComponent().getClassName());
    }

    @Test
    public void emptyOrMalformedEmailAndWrongPasswordShowTheirErrors() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.activity_login_password_etext, "Passw0rd!");
        click(login, R.id.activity_login_button);
        // A missing email and one with no dot in its domain get the same message right after the
        // click, with no wait for a request.
        assertEquals("Please check your email and password", text(login.errorView));
        type(login, R.id.activity_login_username_etext, "player@example");
        click(login, R.id.activity_login_button);
        assertEquals("Please check your email and password", text(login.errorView));

        type(login, R.id.activity_login_username_etext, "player@example.com");
        type(login, R.id.activity_login_password_etext, "Passw0rd?");
        click(login, R.id.activity_login_button);
        // The wrong password is answered by the backend; the hidden progress indicator shows that
        // the answer has arrived.
        await(() -> login.progressIndicator.getVisibility() == View.GONE);
        assertEquals("Incorrect username or password.", text(login.errorView));
        assertFalse(login.isFinishing());
    }

    @Test
    public void unconfirmedUserGoesToTheVerifyScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.activity_login_username_etext, "pending@example.com");
        type(login, R.id.activity_login_password_etext, "Passw0rd!");
        click(login, R.id.activity_login_button);
        Intent toVerify = next(login).intent;

        // The toast shows the service's message, trimmed.
        assertEquals("User is not confirmed.", ShadowToast.getTextOfLatestToast().trim());
        VerifySignupActivity verify = start(VerifySignupActivity.class, toVerify);
        assertEquals(verify.getString(R.string.spiel_verify_email_x, "pending@example.com"),
                verify.userVerificationSpiel.getText().toString());
        // The password typed at login reaches the verify screen through the intent.
        assertEquals("Passw0rd!", verify.getPassword());
        assertTrue(login.isFinishing());
    }
}
