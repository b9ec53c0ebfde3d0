package com.lantabex.ui.main;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.lantabex.AppTestBase;
import com.lantabex.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as a signed-in user starts it, its drawer, and games installed on the device.
 */
public abstract class MainScreenTest extends AppTestBase {

    /** Signs player@example.com in and starts the main screen, its profile and banners loaded. */
    protected static MainActivity startMain() {
        // Signing in before the activity is built makes the main screen start as a signed-in user.
        signIn("player@example.com", "Passw0rd!");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests expect banners and credits to be loaded before they touch the screen.
        await(() -> main.bannersLoaded && main.userCreditsTV.getVisibility() == View.VISIBLE);
        return main;
    }

    protected static void idle(long millis) {
        // Moves the main looper's clock forward, running posted and delayed tasks that fall due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a drawer entry and lets the drawer close; returns the fragment then in the main container. */
    protected static Fragment openDrawerItem(MainActivity main, int itemId) {
        main.drawerLayout.openDrawer(GravityCompat.START);
        // The 1000 ms idles let the drawer finish opening and closing so the menu action and
        // fragment swap complete.
        idle(1000);
        main.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle(1000);
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
    }

    /** Waits for a dialog showing the button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE) and clicks it. */
    protected static void clickDialogButton(int which) {
        // BUTTON_POSITIVE maps to button1; any other value selects button2.
        int id = which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2;
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null
                && ShadowDialog.getLatestDialog().findViewById(id).getVisibility() == View.VISIBLE);
        // The dialog may appear asynchronously, so the button is clicked only once it is showing.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(100);
    }

    /** The sign-in stand-in's user state, as the app reads it at start. */
    protected static UserState userState() {
        UserState[] state = new UserState[1];
        // state[0] is read right after initialize, so this returns null unless the callback runs
        // before initialize returns.
        AWSMobileClient.getInstance().initialize(ApplicationProvider.getApplicationContext(), null,
                new Callback<UserStateDetails>() {
                    @Override public void onResult(UserStateDetails details) { state[0] = details.getUserState(); }
                    // An initialization error fails the test instead of returning null.
                    @Override public void onError(Exception e) { throw new AssertionError(e); }
                });
        return state[0];
    }

    /** Installs a game with a launcher activity, as the user would. */
    protected static void installGame(String packageName) {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // The launcher activity is named after the package, e.g.
        // com.example.wordhunt.MainActivity.
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter lets the package resolve a launch intent.
        packages.addIntentFilterForActivity(launcher, filter);
    }

    /** Installs a game and sends the package-added broadcast, as the system does. */
    protected static void packageAdded(String packageName) {
        installGame(packageName);
        // The "package:" URI is the form the system uses for ACTION_PACKAGE_ADDED.
        ApplicationProvider.getApplicationContext()
                .sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
    }

    /** Another app's install while a game is awaited: nothing is recorded for it. */
    protected void anotherAppInstalledRecordsNothing() {
        packageAdded("com.example.other");
        // Nothing happening cannot be awaited directly, so this waits 1.5 s of wall-clock time for
        // a recording to appear.
        long later = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > later);
        // Callers run this before their own game's install, so that install is the only one
        // recorded.
        assertTrue(backend.installs().isEmpty());
    }
}
