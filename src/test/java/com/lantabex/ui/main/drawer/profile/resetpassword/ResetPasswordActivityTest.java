/*
 * Tests the password-change screen end to end under Robolectric. start() reaches the screen as a
 * user would, through the main activity's drawer and the profile's reset button. submit() fills
 * the old, new and re-entered fields and presses the button. signsIn() then checks which password
 * the sign-in client accepts. A successful change is expected to show a toast, finish the activity
 * and swap the accepted password; a rejected one sets a field error or leaves the activity open
 * with the old password still working.
 */
package com.lantabex.ui.main.drawer.profile.resetpassword;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.drawer.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResetPasswordActivityTest extends MainScreenTest {

    /** Opens the screen from the profile's Reset password button. */
    private static ResetPasswordActivity start() {
        // The profile's button starts the screen with an intent recorded on the main activity, so
        // the screen is built from that intent; the wait for the button to become visible comes
        // before the click.
        MainActivity main = startMain();
        ProfileFragment profile = (ProfileFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_profile);
        await(() -> profile.resetButton.getVisibility() == android.view.View.VISIBLE);
        profile.resetButton.performClick();
        idle(100);
        // getNextStartedActivity takes the intent the click recorded, and setup() runs create,
        // start and resume on the activity built from it.
        return Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * All three fields are set before the click so each check sees a complete set of inputs; the
     * same activity can be submitted repeatedly.
     */
    private static void submit(ResetPasswordActivity reset, String old, String changed, String again) {
        reset.oldPasswordET.setText(old);
        reset.newPasswordET.setText(changed);
        reset.reenterPasswordET.setText(again);
        reset.findViewById(R.id.activity_reset_password_button).performClick();
        await(() -> true);
    }

    /** Signs in through the sign-in stand-in and tells whether the password was taken. */
    private static boolean signsIn(String password) {
        // Signing out first makes each call a fresh sign-in, so the result depends only on the
        // password given here.
        AWSMobileClient.getInstance().signOut();
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals; it stays false unless onResult runs.
        boolean[] taken = new boolean[1];
        AWSMobileClient.getInstance().signIn("player@example.com", password, null, new Callback<SignInResult>() {
            @Override public void onResult(SignInResult result) { taken[0] = true; }
            @Override public void onError(Exception e) { }
        });
        await(() -> true);
        return taken[0];
    }

    @Test
    public void theNewPasswordSignsIn() {
        ResetPasswordActivity reset = start();
        submit(reset, "Passw0rd!", "N3wPassword!", "N3wPassword!");
        await(reset::isFinishing);
        assertEquals("Password change success.", ShadowToast.getTextOfLatestToast());
        assertTrue(signsIn("N3wPassword!"));
        // The old password must now be refused, which shows the change replaced it rather than
        // adding a second one.
        assertFalse(signsIn("Passw0rd!"));
    }

    @Test
    public void eachRuleStopsTheChangeWithItsMessage() {
        ResetPasswordActivity reset = start();
        // The first two submits fail the local checks and put their messages on the input layouts;
        // the third passes them with a wrong old password and must end with the progress indicator
        // gone and the activity still open.
        submit(reset, "Passw0rd!", "short", "short");
        assertEquals("Password should be > 7", reset.newPasswordTL.getError().toString());
        submit(reset, "Passw0rd!", "N3wPassword!", "Other1234!");
        assertEquals("Password and Re-enter Password are not the same", reset.reenterPasswordTL.getError().toString());
        submit(reset, "Wr0ngPassword", "N3wPassword!", "N3wPassword!");
        await(() -> reset.progressIndicator.getVisibility() == android.view.View.GONE);
        assertFalse(reset.isFinishing());
        // The failed change must leave the original password working.
        assertTrue(signsIn("Passw0rd!"));
    }
}
