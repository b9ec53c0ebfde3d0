/*
 * Checks the logout dialog opened from the drawer. The negative button keeps the user signed in
 * and the screen open. The positive one signs out of the AWS mobile client, clears the stored user
 * info and id token, starts the splash activity and finishes the main screen. The identity store
 * is captured before logout so it can still be inspected after the main screen finishes.
 */
package com.lantabex.ui.main.drawer.logout;

import android.content.DialogInterface;

import com.amazonaws.mobile.client.UserState;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.splash.SplashActivity;

import org.junit.Test;

import app.identity.IdentityStore;
import app.main.MainPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogoutDialogFragmentTest extends MainScreenTest {

    @Test
    public void confirmingSignsOutClearsTheIdentityAndShowsTheSplash() {
        MainActivity main = startMain();
        IdentityStore identity = (IdentityStore) ((MainPresenter) main.presenter).identityStore;
        openDrawerItem(main, R.id.activity_main_drawer_menu_logout);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertEquals(UserState.SIGNED_IN, userState());

        openDrawerItem(main, R.id.activity_main_drawer_menu_logout);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(UserState.SIGNED_OUT, userState());
        assertNull(identity.getUserInfo());
        assertNull(identity.getIdToken());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
