/*
 * Exercises the activity screen's available, active and history leaderboard tabs for a signed-in
 * user who has joined a leaderboard by PIN. The tab helper taps the bottom navigation and returns
 * whatever fragment then sits in the activity container. changeMegaPlay edits the backend's
 * leaderboard record directly, so later requests see the change. The tests follow Join from
 * download, through the install broadcast and its recorded install, to the game launch with its
 * score URL. They also check that repeated taps start one session per ad and that a refused join
 * shows an error.
 */
package com.lantabex.ui.main.drawer.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.lantabex.LantaBexApplication;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsAdapter;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.available_leaderboards.AvailableLeaderboardsAdapter;
import com.lantabex.ui.main.drawer.activity.available_leaderboards.AvailableLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.playback_history.PlaybackHistoryFragment;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityFragmentTest extends MainScreenTest {

    /**
     * The 100 ms idle lets the tab's fragment transaction run before the container is queried.
     */
    private static Fragment tab(MainActivity main, ActivityFragment activity, int tabId) {
        activity.navigationView.findViewById(tabId).performClick();
        idle(100);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_activity_container);
    }

    /** Changes the stand-in's Mega Play as the server's operators would. */
    private void changeMegaPlay(String field, JsonElement value) {
        // The edit is made while holding the backend's monitor, matching any code that
        // synchronizes on it. JsonObject.add replaces an existing field of the same name.
        synchronized (backend) {
            ReflectionHelpers.<Map<String, JsonObject>>getField(backend, "leaderboards").get("lb-mega").add(field, value);
        }
    }

    @Test
    public void availableJoinLaunchesTheGameThenActiveAndHistoryShowTheUsersBoards() throws IOException {
        MainActivity main = startMain();
        // The user has joined Mega Play with a PIN and has its game.
        ((ApiClient) LantaBexApplication.appComponent.apiClientProvider.get()).syvoDexApi
                .joinSyvoDex(new HashMap<>(Collections.singletonMap("pin", "RA24-6810-1357-9024"))).execute();
        // The join is executed synchronously before the drawer opens, so the available list
        // already reflects it.
        ActivityFragment activity = (ActivityFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_activity);

        AvailableLeaderboardsFragment available = (AvailableLeaderboardsFragment) tab(main, activity, R.id.navigation_leaderboards_available);
        // Two rows are expected, and the position 0 lookups below rely on the joined leaderboard
        // being first.
        await(() -> available.adapter.getItemCount() == 2);
        assertEquals("Mega Play", available.adapter.items.get(0).getName());
        View join = available.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.view_holder_leaderboards_install_button);
        // without the game, Join downloads it; only its own install is recorded
        join.performClick();
        // Without the game installed, the first Join click starts a view intent for a package
        // archive, which is the download path.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        // An unrelated install must leave the install log empty before the game's own
        // package-added broadcast is recorded under its game id.
        anotherAppInstalledRecordsNothing();
        packageAdded("com.example.roadrunnerx");
        await(() -> backend.installs().size() == 1);
        assertEquals("g-runner", backend.installs().get(0).get("game_id").getAsString());

        // With the package now present, the same button launches the game. The session at index 2
        // of the backend's list must pass its submit URL to the game as an extra.
        join.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.roadrunnerx", game.getComponent().getPackageName());
        assertEquals(backend.sessions().get(2).get("submit_score_url").getAsString(), game.getStringExtra("submit_score_url"));

        ActiveLeaderboardsFragment active = (ActiveLeaderboardsFragment) tab(main, activity, R.id.navigation_leaderboards_active);
        await(() -> active.adapter.getItemCount() == 3);
        // The extra idle second lets the row timers tick before the remaining time is read.
        idle(1000);
        ActiveLeaderboardsAdapter.ViewHolder megaPlay = (ActiveLeaderboardsAdapter.ViewHolder) active.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Rank: 12", megaPlay.rank.getText().toString());
        assertEquals("900.00", megaPlay.score.getText().toString());
        // Only the day prefix is compared because hours and minutes depend on the clock when the
        // test runs.
        assertTrue(megaPlay.timeRemaining.getText().toString().startsWith("Time: 5d "));

        PlaybackHistoryFragment history = (PlaybackHistoryFragment) tab(main, activity, R.id.navigation_leaderboards_history);
        // The adapter can still be null right after the tab opens, so the wait checks for that
        // before counting rows.
        await(() -> history.adapter != null && history.adapter.getItemCount() == 3);
    }

    @Test
    public void eachJoinFollowsOnlyItsOwnAdAndARefusedJoinShowsAnError() throws IOException {
        MainActivity main = startMain();
        ((ApiClient) LantaBexApplication.appComponent.apiClientProvider.get()).syvoDexApi
                .joinSyvoDex(new HashMap<>(Collections.singletonMap("pin", "RA24-6810-1357-9024"))).execute();
        // The game is installed up front so Join goes to the ad and session path instead of a
        // download.
        installGame("com.example.roadrunnerx");
        // Mega Play's payouts are not estimated yet
        changeMegaPlay("estimated_payout", new JsonObject());
        ActivityFragment activity = (ActivityFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_activity);
        AvailableLeaderboardsFragment available = (AvailableLeaderboardsFragment) tab(main, activity, R.id.navigation_leaderboards_available);
        await(() -> available.adapter.getItemCount() == 2);
        AvailableLeaderboardsAdapter.ViewHolder megaPlay =
                (AvailableLeaderboardsAdapter.ViewHolder) available.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(megaPlay.guidelinesText.getText().toString().startsWith("Top ? players"));

        // two taps, an ad ready for each: one join, and no listener is left to join again
        megaPlay.playbackInstallButton.performClick();
        // The placement is loaded between the taps, so an ad is ready for each one.
        UnityAds.load(available.placementId, null);
        megaPlay.playbackInstallButton.performClick();
        await(() -> backend.sessions().size() >= 3);
        // The count is checked again after another second, so a late extra session from a leftover
        // listener would still be caught.
        idle(1000);
        assertEquals(3, backend.sessions().size());

        // Mega Play closes before the next join: the server refuses it
        changeMegaPlay("status", new JsonPrimitive("ended"));
        megaPlay.playbackInstallButton.performClick();
        await(() -> available.snackbar != null && available.snackbar.isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, backend.sessions().size());
    }
}
