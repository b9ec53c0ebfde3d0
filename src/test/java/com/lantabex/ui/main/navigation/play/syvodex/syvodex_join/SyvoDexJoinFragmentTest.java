/*
 * Tests the mega play PIN entry screen, reached through the join button. submit clears
 * Robolectric's dialog record before each try, so a null result means no confirm dialog showed and
 * local checks stopped the input. The tests take a PIN through empty, badly formatted, refused and
 * accepted cases, a PIN already spent by another account, and a network failure with retry. They
 * read results from the field error, the snackbar, toasts and the test backend.
 */
package com.lantabex.ui.main.navigation.play.syvodex.syvodex_join;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragmentTest.shown;
import static com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragmentTest.openMegaPlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyvoDexJoinFragmentTest extends MainScreenTest {

    private MainActivity main;
    private SyvoDexJoinFragment join;

    private void openJoin() {
        main = startMain();
        openMegaPlay(main).joinButton.performClick();
        // Runs pending main-looper work so the join fragment is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        join = shown(main, SyvoDexJoinFragment.class);
    }

    /** Types the PIN and taps submit; returns the confirm dialog if one shows. */
    private AlertDialog submit(String pin) {
        // Without this reset, getLatestDialog would return the confirm dialog of an earlier
        // submit, and the null checks would not hold.
        ShadowDialog.reset();
        join.syvoDexPinET.setText(pin);
        main.findViewById(R.id.fragment_syvodex_join_submit_pin_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String snackbarText() {
        return ((TextView) join.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void aWrongPinIsRefusedAndARightOneJoins() {
        openJoin();
        // An empty field is caught before any dialog shows.
        assertNull(submit(""));
        assertEquals("Please enter your Mega Play PIN.", join.syvoDexPinET.getError().toString());
        // Six digits fail the format check, so again no dialog shows, and the field error gives
        // the expected pattern.
        assertNull(submit("246810"));
        assertEquals("Please follow the right format!\nex. RA12-AB12-DC34-E567", join.syvoDexPinET.getError().toString());

        // This PIN is well formed, so the confirm dialog shows, but the server refuses it.
        AlertDialog confirm = submit("RA99-0000-0000-0000");
        assertEquals("Submit Mega Play PIN", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> join.snackbar != null);
        assertEquals("Invalid Mega Play PIN! Please try again.", snackbarText());
        assertFalse(backend.joinedMegaPlay("player@example.com"));

        submit("RA20-MEGA-PLAY-2024").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Success both records the join on the backend and removes the join fragment, found by its
        // tag, from the main screen.
        await(() -> backend.joinedMegaPlay("player@example.com")
                && main.getSupportFragmentManager().findFragmentByTag("SyvoDexJoinFragment") == null);
        assertEquals("You are now qualified for Mega Play!", ShadowToast.getTextOfLatestToast());
        SyvoDexFragment megaPlay = shown(main, SyvoDexFragment.class);
        // Back on mega play, the button switches from JOIN NOW to PLAY once the joined state is
        // loaded.
        await(() -> "PLAY".contentEquals(megaPlay.joinButton.getText()));
    }

    @Test
    public void aPinAnotherUserJoinedWithIsRefused() throws Exception {
        signIn("rookie@example.com", "Passw0rd!");
        // The PIN is spent through the API under another account before the app is opened.
        assertEquals(200, send("POST", "mega-play/join", "{\"pin\": \"RA20-MEGA-PLAY-2024\"}"));
        openJoin();
        submit("RA20-MEGA-PLAY-2024").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> join.snackbar != null);
        assertEquals("Invalid Mega Play PIN! Please try again.", snackbarText());
        assertFalse(backend.joinedMegaPlay("player@example.com"));
    }

    @Test
    public void aNetworkFailureStopsTheSpinnerAndRetrySubmitsAgain() {
        openJoin();
        AlertDialog confirm = submit("RA20-MEGA-PLAY-2024");
        // Stopped only after the dialog shows, so the local format check passes and only the
        // request fails.
        backend.stop();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running a single task catches the spinner switched on before the failed request is
        // handled.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(join.swipeRefreshLayout.isRefreshing());
        await(() -> !join.swipeRefreshLayout.isRefreshing());
        assertFalse(backend.joinedMegaPlay("player@example.com"));
        assertEquals("Failed to join Mega Play. Please check your internet connection.", snackbarText());

        // Kept so the wait below can tell the retry's snackbar from this one.
        Snackbar failed = join.snackbar;
        failed.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(join.swipeRefreshLayout.isRefreshing());
        await(() -> join.snackbar != failed && !join.swipeRefreshLayout.isRefreshing());
    }
}
