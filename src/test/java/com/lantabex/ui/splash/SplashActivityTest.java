/*
 * Checks that a splash screen opened while a user is already signed in starts MainActivity on its
 * own, and that the main screen then builds its banner ad view and stays open.
 */
package com.lantabex.ui.splash;

import android.content.Intent;
import android.os.Looper;

import com.lantabex.AppTestBase;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void signedInGoesOnToTheMainScreen() {
        signIn("player@example.com", "Passw0rd!");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity shadow = shadowOf(splash);
        // A one-element array lets the polling lambda keep the intent it found, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.get().findViewById(R.id.activity_main_banner_ads_view));
        assertFalse(main.get().isFinishing());
    }
}
