/*
 * Follows the profile screen from display to edit and back. The update button becoming visible is
 * taken as the sign that the profile loaded. The editor is then started from the intent the main
 * screen launched, its address is changed, and the backend must hold the saved value. The editor's
 * result is fed back to the main screen, whose personal info child must show the new address.
 * Detaching and reattaching the profile fragment then checks that it rebuilds its child.
 */
package com.lantabex.ui.main.drawer.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.drawer.profile.edit.EditProfileActivity;
import com.lantabex.ui.main.drawer.profile.personalinfo.PersonalInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFragmentTest extends MainScreenTest {

    @Test
    public void profileShowsTheUserAndEditSavesTheChangedFields() {
        MainActivity main = startMain();
        ProfileFragment profile = (ProfileFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_profile);
        await(() -> profile.updateButton.getVisibility() == View.VISIBLE);
        assertEquals("Pat Player", profile.fullNameTV.getText().toString());
        assertEquals("Male, 31", profile.genderAgeTV.getText().toString());
        assertEquals("+639171234567", personalInfo(main).phoneTV.getText().toString());
        // The profile image arrives separately from the text fields, so it gets its own wait.
        await(() -> profile.profileImage.getDrawable() != null);

        profile.updateButton.performClick();
        idle(100);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditProfileActivity.class.getName(), started.intent.getComponent().getClassName());
        // The editor is built from the exact intent the main screen started, so it receives the
        // same extras.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, started.intent).setup().get();
        edit.addressET.setText("1 New Road, Pasig");
        edit.findViewById(R.id.activity_edit_profile_update_button).performClick();
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Only the address was changed, and the backend's stored record must now carry it.
        assertEquals("1 New Road, Pasig", backend.profile("player@example.com").get("address").getAsString());

        // The main screen opens a fresh profile on the editor's result; pausing and resuming it reloads.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle(100);
        await(() -> personalInfo(main) != null && "1 New Road, Pasig".equals(personalInfo(main).addressTV.getText().toString()));
        // Both transactions use commitNow, so the view is torn down and rebuilt before the wait
        // that follows.
        main.getSupportFragmentManager().beginTransaction().detach(main.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_fragment_container)).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(main.getSupportFragmentManager()
                .findFragmentByTag("ProfileFragment")).commitNow();
        await(() -> ((ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("ProfileFragment"))
                .updateButton.getVisibility() == View.VISIBLE);
        assertNotNull(personalInfo(main));
    }

    /**
     * Returns null while the profile fragment has no child in that container, which the address
     * wait above allows for.
     */
    private static PersonalInfoFragment personalInfo(MainActivity main) {
        return (PersonalInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_profile_personal_info_container);
    }
}
