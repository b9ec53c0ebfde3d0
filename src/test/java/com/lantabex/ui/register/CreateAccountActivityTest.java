/*
 * Drives the sign-up screens under Robolectric through the AuthScreens helpers. The first test
 * follows the chain from splash to create account to verify, hands the results back by hand and
 * ends on the main screen. The second test presses create account several times, from an empty
 * form to an email that is already taken, and checks which field errors appear or clear after each
 * press.
 */
package com.lantabex.ui.register;

import android.app.Activity;
import android.view.View;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.lantabex.R;
import com.lantabex.ui.login.AuthScreens;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.register.verify.VerifySignupActivity;
import com.lantabex.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateAccountActivityTest extends AuthScreens {

    /**
     * Fills every field except the terms checkbox, which callers click themselves; the names and
     * mobile number are fixed, so only the email and the two passwords vary between calls.
     */
    private static void fill(CreateAccountActivity create, String email, String password, String reentered) {
        type(create, R.id.activity_create_account_firstname_etext, "Nora");
        type(create, R.id.activity_create_account_lastname_etext, "New");
        // The mobile widget is set directly rather than typed; the picker country and the local
        // number together make the phone number checked in the first test.
        create.mobileNumberET.countryCodePicker.setCountryForNameCode("PH");
        // With PH the expected number is +63 followed by 9171112222, which is this local number
        // without its leading 0.
        create.mobileNumberET.countryCodeET.setText("09171112222");
        type(create, R.id.activity_create_account_email_etext, email);
        type(create, R.id.activity_create_account_password_etext, password);
        type(create, R.id.activity_create_account_reenter_password_etext, reentered);
    }

    @Test
    public void signUpVerifyAndAutomaticSignInReachMainThroughSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        click(splash, R.id.activity_splash_create_account_button);
        IntentForResult toCreate = next(splash);
        // The request codes are fixed by the screens: 1002 from splash to create account, and 1001
        // below from create account to verify.
        assertEquals(1002, toCreate.requestCode);
        CreateAccountActivity create = start(CreateAccountActivity.class, toCreate.intent);
        fill(create, "nora@example.com", "Secret123", "Secret123");
        click(create, R.id.activity_create_terms_and_conditions_checkbox);
        click(create, R.id.activity_create_account_button);
        IntentForResult toVerify = next(create);
        assertEquals(1001, toVerify.requestCode);

        VerifySignupActivity verify = start(VerifySignupActivity.class, toVerify.intent);
        assertEquals(verify.getString(R.string.spiel_enter_verfication_code_signup_x, "nora@example.com"),
                verify.userVerificationSpiel.getText().toString());
        // getLastCode holds the code the client's signUp just made for this email, so typing it
        // confirms the new account.
        type(verify, R.id.activity_verify_signup_code_etext, AWSMobileClient.getLastCode());
        click(verify, R.id.activity_verify_signup_code_button);
        await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // the ID token of the new user, with the picker's number: country code, no leading 0
        assertEquals("+639171112222", identityStore().loadUserProfile().phoneNumber);

        // Results are handed back by hand on the intents that were started: verify's result goes
        // to create account first, which then finishes with RESULT_OK, and only after that does
        // create account's result go to splash.
        shadowOf(create).receiveResult(toVerify.intent, Activity.RESULT_OK, null);
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        shadowOf(splash).receiveResult(toCreate.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), next(splash).intent.getComponent().getClassName());
    }

    @Test
    public void eachFieldShowsItsMessageAndATakenEmailTheStandInError() {
        CreateAccountActivity create = start(CreateAccountActivity.class, null);
        click(create, R.id.activity_create_account_button);
        assertEquals("Invalid Firstname", create.firstNameTL.getError());
        assertEquals("Invalid Lastname", create.lastNameTL.getError());
        assertEquals("Invalid mobile number", create.mobileNumberET.errorTV.getText().toString());
        assertEquals("Invalid Email", create.emailTL.getError());
        assertEquals("Password must be at least 8 characters in length", create.passwordTL.getError());
        assertEquals("You must agree to terms and conditions", create.termsCheckbox.getError());

        // Secret12 has exactly 8 characters and passes, while the 7-character Secret1 fails the
        // length rule on the re-enter field alone; the first name, mobile and password errors
        // clear.
        fill(create, "nora@example.com", "Secret12", "Secret1");
        click(create, R.id.activity_create_account_button);
        assertNull(create.firstNameTL.getError());
        assertEquals(View.GONE, create.mobileNumberET.errorTV.getVisibility());
        assertNull(create.passwordTL.getError());
        assertEquals("Password must be at least 8 characters in length", create.reenterPasswordTL.getError());
        // Secret13 meets the length rule but differs from Secret12, so the mismatch message lands
        // on both password fields and no screen opens.
        type(create, R.id.activity_create_account_reenter_password_etext, "Secret13");
        click(create, R.id.activity_create_account_button);
        assertEquals("Password and Re-enter Password are not the same", create.passwordTL.getError());
        assertEquals("Password and Re-enter Password are not the same", create.reenterPasswordTL.getError());
        assertNull(shadowOf(create).getNextStartedActivity());

        fill(create, "player@example.com", "Secret12", "Secret12");
        click(create, R.id.activity_create_terms_and_conditions_checkbox);
        click(create, R.id.activity_create_account_button);
        await(() -> create.progressIndicator.getVisibility() == View.GONE);
        assertNull(create.termsCheckbox.getError());
        assertEquals("User already exists", text(create.errorView));
        assertNull(shadowOf(create).getNextStartedActivity());
    }
}
