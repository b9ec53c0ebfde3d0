/*
 * Exercises the verify screen for a client-held account that was never confirmed: an empty code,
 * then a wrong code, then a resend whose confirmation dialog survives a recreation. The error view
 * is checked after each step, waiting for the progress indicator to hide while the client call
 * runs.
 */
package com.lantabex.ui.register.verify;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.lantabex.R;
import com.lantabex.ui.login.AuthScreens;
import com.lantabex.ui.resendcode.ResendCodeDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class VerifySignupActivityTest extends AuthScreens {

    @Test
    public void emptyAndWrongCodesShowTheirMessagesAndResendSaysWhereTheNewCodeWent() {
        // as the login screen starts it for an unconfirmed user
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VerifySignupActivity.class)
                .putExtra("verify_user_email_key", "pending@example.com")
                .putExtra("verify_user_password_key", "Passw0rd!")
                .putExtra("from_activity_key", "from_login_activity");
        // Built through a controller rather than setupActivity, so the same screen can be
        // recreated later as a rotation.
        ActivityController<VerifySignupActivity> screen = Robolectric.buildActivity(VerifySignupActivity.class, intent).setup();
        VerifySignupActivity verify = screen.get();
        idle();
        click(verify, R.id.activity_verify_signup_code_button);
        assertEquals("You need to enter the verification code", text(verify.errorView));

        // The client holds no code for this account until a resend, so any code, 123456 included,
        // fails with the code-mismatch message.
        type(verify, R.id.activity_verify_signup_code_etext, "123456");
        click(verify, R.id.activity_verify_signup_code_button);
        await(() -> verify.progressIndicator.getVisibility() == View.GONE);
        assertEquals("Invalid verification code provided, please try again.", text(verify.errorView));

        click(verify, R.id.activity_verify_signup_resend_spiel);
        // A rotation while the dialog shows brings it back with its destination, and OK still resends.
        VerifySignupActivity rotated = screen.recreate().get();
        idle();
        assertEquals(verify.getString(R.string.spiel_resend_verification_code_s, "pending@example.com"),
                confirmResend(rotated));
        await(() -> rotated.progressIndicator.getVisibility() == View.GONE);
        assertNotNull(AWSMobileClient.getLastCode());
        // The message names the full address, while the client's delivery details hold the masked
        // p***@e***.com, so the screen does not take this address from the delivery details.
        assertEquals("Verification code was sent to pending@example.com. Please check your email.",
                text(rotated.errorView));
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag(ResendCodeDialogFragment.class.getSimpleName()));
    }
}
