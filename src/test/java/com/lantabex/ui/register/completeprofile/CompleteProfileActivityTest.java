/*
 * Checks the profile-completion screen. Pressing its button with empty fields puts an error on
 * each of the three fields and starts nothing; pressing it again after filling them clears the
 * errors, opens MainActivity and finishes the screen.
 */
package com.lantabex.ui.register.completeprofile;

import com.lantabex.R;
import com.lantabex.ui.login.AuthScreens;
import com.lantabex.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompleteProfileActivityTest extends AuthScreens {

    @Test
    public void emptyFieldsShowTheirMessagesAndFilledOnesOpenMain() {
        CompleteProfileActivity profile = start(CompleteProfileActivity.class, null);
        click(profile, R.id.activity_complete_profile_button);
        assertEquals("Please enter a valid firstname", profile.firstnameTL.getError());
        assertEquals("Please enter a valid lastname", profile.lastnameTL.getError());
        assertEquals("Please enter a valid mobile number", profile.mobileNumberTL.getError());
        assertNull(shadowOf(profile).getNextStartedActivity());

        type(profile, R.id.activity_complete_profile_firstname_etext, "Nora");
        type(profile, R.id.activity_complete_profile_lastname_etext, "New");
        // The mobile number is typed as a local number with its leading 0, and the screen accepts
        // it.
        type(profile, R.id.activity_complete_profile_mobile_etext, "09171112222");
        click(profile, R.id.activity_complete_profile_button);
        assertNull(profile.firstnameTL.getError());
        assertEquals(MainActivity.class.getName(), next(profile).intent.getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }
}
