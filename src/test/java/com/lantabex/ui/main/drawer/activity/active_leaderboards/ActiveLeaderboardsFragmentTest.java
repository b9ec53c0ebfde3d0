/*
 * Checks the active leaderboards tab. It covers launching a game at once or after confirming an
 * ongoing session, downloading and recording a missing game, and keeping a recycled row's
 * countdown tied to its new leaderboard. openActive signs in, opens the active tab and stores the
 * main activity in a field that the intent checks read, so each test calls it before any such
 * check.
 */
package com.lantabex.ui.main.drawer.activity.active_leaderboards;

import android.content.DialogInterface;
import android.content.Intent;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.drawer.activity.ActivityFragment;

import org.junit.Test;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActiveLeaderboardsFragmentTest extends MainScreenTest {

    private MainActivity main;

    /** The active tab, listing ShopMart Weekly and LoadUp Sprint (which has an ongoing session). */
    private ActiveLeaderboardsFragment openActive() {
        main = startMain();
        ActivityFragment activity = (ActivityFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_activity);
        activity.navigationView.findViewById(R.id.navigation_leaderboards_active).performClick();
        idle(100);
        ActiveLeaderboardsFragment active = (ActiveLeaderboardsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_activity_container);
        await(() -> active.adapter.getItemCount() == 2);
        return active;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
     * callers' field access would then throw.
     */
    private static ActiveLeaderboardsAdapter.ViewHolder row(ActiveLeaderboardsFragment active, int position) {
        return (ActiveLeaderboardsAdapter.ViewHolder) active.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void anOngoingSessionIsConfirmedBeforeTheGameLaunches() {
        installGame("com.example.wordhunt");
        installGame("com.example.tetradrop");
        ActiveLeaderboardsFragment active = openActive();
        // a row without an ongoing session launches at once; Continue on the next row is that row's
        row(active, 0).launchButton.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("com.example.tetradrop", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        row(active, 1).launchButton.performClick();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Confirming starts row 1's game, and the new session at index 3 names that row's
        // leaderboard.
        row(active, 1).launchButton.performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.wordhunt", game.getComponent().getPackageName());
        assertEquals("lb-load", backend.sessions().get(3).get("leaderboard_id").getAsString());
    }

    @Test
    public void aMissingGameIsDownloadedInstalledAndRecorded() {
        // No game is installed in this test, so row 1's button takes the download path with a
        // package-archive intent.
        ActiveLeaderboardsFragment active = openActive();
        row(active, 1).launchButton.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The unrelated install records nothing. The game's own package-added broadcast then
        // records exactly one install with the row's game id.
        anotherAppInstalledRecordsNothing();
        packageAdded("com.example.wordhunt");
        await(() -> backend.installs().size() == 1);
        assertEquals("g-word", backend.installs().get(0).get("game_id").getAsString());
    }

    @Test
    public void aRecycledRowCountsDownOnlyForItsNewLeaderboard() {
        ActiveLeaderboardsFragment active = openActive();
        ActiveLeaderboardsAdapter.ViewHolder row = row(active, 1);
        // Rebinding row 1's holder to position 0 must dispose the timer it held for its old
        // leaderboard. After two idle seconds, the new timer must show position 0's four-day
        // remaining time.
        Disposable loadUpTimer = row.timer;
        active.adapter.onBindViewHolder(row, 0);
        assertTrue(loadUpTimer.isDisposed());
        idle(2000);
        // ShopMart Weekly ends in four days; LoadUp Sprint ends today.
        assertTrue(row.timeRemaining.getText().toString().startsWith("Time: 4d "));
    }
}
