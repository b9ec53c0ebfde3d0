/*
 * Follows a password reset from the login screen to the forgot screen, then to the code screen and
 * back to login. The test resends the code and checks the resend dialog and the masked-email
 * notice. A wrong code must show its error and the right code must finish with a success toast.
 * Once the code screen's result is handed back, the forgot screen finishes, and the new password
 * then signs in on the login screen that is still open. Malformed and unknown emails each show
 * their own message.
 */
package com.lantabex.ui.login.forgotpassword;

import android.app.Activity;
import android.view.View;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.lantabex.R;
import com.lantabex.ui.login.AuthScreens;
import com.lantabex.ui.login.LoginActivity;
import com.lantabex.ui.login.forgotpassword.verify.VerifyCodePasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordActivityTest extends AuthScreens {

    @Test
    public void resetThroughTheCodeScreenThenSignInWithTheNewPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.activity_login_forgot_password_text);
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, next(login).intent);
        type(forgot, R.id.activity_forgot_password_email_etext, "rookie@example.com");
        click(forgot, R.id.activity_forgot_password_button);
        IntentForResult toCode = next(forgot);
        // Request code 1001 is used here as well, so the code screen's result returns to the
        // forgot screen.
        assertEquals(1001, toCode.requestCode);

        VerifyCodePasswordActivity code = start(VerifyCodePasswordActivity.class, toCode.intent);
        assertEquals(code.getString(R.string.spiel_enter_verfication_code_password_x, "rookie@example.com"),
                code.spielUserVerificationTV.getText().toString());
        // resend asks for the reset code again; the new code is the one that resets
        click(code, R.id.activity_verify_code_password_resend_spiel);
        // confirmResend returns the dialog text and then clicks OK, which asks for a new code.
        assertEquals(code.getString(R.string.spiel_resend_verification_code_s, "rookie@example.com"), confirmResend(code));
        await(() -> code.progressIndicator.getVisibility() == View.GONE);
        // The notice shows the email masked to its first letters, with the top-level domain left
        // as it is.
        assertEquals("Verification code was sent to r***@e***.com. Please check your email.", text(code.errorView));
        // Putting "x" before the most recently issued code makes it wrong, so the error path is
        // checked before the right code is typed.
        type(code, R.id.activity_verify_code_password_code_etext, "x" + AWSMobileClient.getLastCode());
        type(code, R.id.activity_verify_code_password_etext, "NewPass99");
        type(code, R.id.activity_verify_code_password_reenter_password_etext, "NewPass99");
        click(code, R.id.activity_verify_code_password_button);
        await(() -> code.progressIndicator.getVisibility() == View.GONE);
        assertEquals("Invalid verification code provided, please try again.", text(code.errorView));
        // Only the code field changes here, and both password fields keep the "NewPass99" typed
        // above.
        type(code, R.id.activity_verify_code_password_code_etext, AWSMobileClient.getLastCode());
        click(code, R.id.activity_verify_code_password_button);
        await(code::isFinishing);
        assertEquals("Change Password success, you can now log in.", ShadowToast.getTextOfLatestToast());
        // The code screen's result code is passed to the forgot screen, which then finishes.
        shadowOf(forgot).receiveResult(toCode.intent, shadowOf(code).getResultCode(), null);
        assertTrue(forgot.isFinishing());

        // Login is still open under the other screens, so the new password is tried there.
        type(login, R.id.activity_login_username_etext, "rookie@example.com");
        type(login, R.id.activity_login_password_etext, "NewPass99");
        click(login, R.id.activity_login_button);
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void malformedOrUnknownEmailShowsItsMessage() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, null);
        type(forgot, R.id.activity_forgot_password_email_etext, "rookie@");
        click(forgot, R.id.activity_forgot_password_button);
        // A malformed email only sets the input layout's error, and no request is awaited.
        assertEquals("Please enter a valid email", forgot.emailLT.getError());

        type(forgot, R.id.activity_forgot_password_email_etext, "nobody@example.com");
        click(forgot, R.id.activity_forgot_password_button);
        await(() -> forgot.progressIndicator.getVisibility() == View.GONE);
        // An unknown but well-formed email is rejected by the backend, and its text appears on the
        // error view.
        assertEquals("The email address you provided is not associated with an active Example Games account.",
                text(forgot.errorView));
    }
}
