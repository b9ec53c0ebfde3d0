/*
 * Tests the free-play tab and provides three helpers that the missions and game-info tests also
 * use. shown() waits for a fragment by its class-name tag. adsFinished() records the placement IDs
 * of finished Unity ads. assertLaunchedWithLastSession() checks that the started activity targets
 * a game package with the URL and token of the newest session the REST backend recorded. The tests
 * cover the header and game grid, paging in FreePlayScrollListener, the store link for a game that
 * is not installed, and launching an installed game through the session check, the ongoing-session
 * prompt and the ad.
 */
package com.lantabex.ui.main.navigation.play.freeplay;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.model.Competition;
import app.model.GameList;
import app.play.gameinfo.launch.FreePlayScrollListener;
import standin.rest.RestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreePlayFragmentTest extends MainScreenTest {

    /** The fragment the activity shows under its class name, once it is there. */
    public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // The condition both looks up the fragment and records it, because await takes only a
        // boolean; add always returns true, so the null check decides, and the last element is the
        // lookup that succeeded. type.cast throws if a fragment with that tag has another class.
        List<T> found = new ArrayList<>();
        await(() -> found.add(type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName())))
                && found.get(found.size() - 1) != null);
        return found.get(found.size() - 1);
    }

    /** Records the ads the Unity Ads stand-in finishes. */
    public static List<String> adsFinished() {
        // The listener is added to the static UnityAds registry and is never removed, so it
        // records for the rest of the test; call this before the action whose ads are to be
        // counted.
        List<String> finished = new ArrayList<>();
        UnityAds.addListener(new IUnityAdsListener() {
            @Override public void onUnityAdsReady(String placementId) { }
            @Override public void onUnityAdsStart(String placementId) { }
            @Override public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) { finished.add(placementId); }
            @Override public void onUnityAdsError(UnityAds.UnityAdsError error, String message) { }
        });
        return finished;
    }

    /** Asserts the activity started the game with the URL and token of the session the stand-in made last. */
    public static void assertLaunchedWithLastSession(MainActivity main, RestBackend backend, String packageName) {
        Intent[] launch = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, which
        // getNextStartedActivity also takes off the recorded queue.
        await(() -> (launch[0] = shadowOf(main).getNextStartedActivity()) != null);
        List<JsonObject> sessions = backend.sessions();
        // The newest session is the last one in the backend's list, and the intent's
        // submit_score_url and token extras must match it.
        JsonObject session = sessions.get(sessions.size() - 1);
        assertEquals(packageName, launch[0].getPackage());
        assertEquals(session.get("submit_score_url").getAsString(), launch[0].getStringExtra("submit_score_url"));
        assertEquals(session.get("token").getAsString(), launch[0].getStringExtra("token"));
    }

    @Test
    public void showsTheHeaderCompetitionAndTheGamesGrid() {
        MainActivity main = startMain();
        FreePlayFragment fragment = shown(main, FreePlayFragment.class);
        // Five grid rows together with non-empty credits text mark the screen as loaded before
        // anything is read.
        await(() -> fragment.recyclerView.getChildCount() == 5 && fragment.creditsTV.getText().length() > 0);

        assertEquals("10.00 Credits", fragment.creditsTV.getText().toString());
        // the player has linked ShopMart, so the header offers the game, not the link
        assertEquals("Download Tetra Drop", fragment.installButton.getText().toString());
        assertEquals("Tetra Drop", ((TextView) fragment.recyclerView.getChildAt(0)
                .findViewById(R.id.view_holder_freeplay_game_title)).getText().toString());
        assertEquals("Word Hunt", fragment.adapter.games.get(4).getName());
    }

    @Test
    public void pagingAsksForTheNextPageOnlyWhileTheServerHasMore() {
        FreePlayFragment fragment = shown(startMain(), FreePlayFragment.class);
        await(() -> fragment.adapter.getItemCount() == 5 && !fragment.swipeRefreshLayout.isRefreshing());
        GameList all = new GameList();
        all.count = 5;
        // With count 5 and five games already shown, a scroll must leave page at 0 and clear
        // hasNextPage.
        new FreePlayScrollListener(fragment, all).onScrolled(fragment.recyclerView, 0, 10);
        assertEquals(0, fragment.page);
        assertFalse(fragment.hasNextPage);

        // hasNextPage is set back to true because the previous scroll cleared it; with count 31
        // the same scroll must set page to 30 and start a refresh.
        fragment.hasNextPage = true;
        all.count = 31;
        new FreePlayScrollListener(fragment, all).onScrolled(fragment.recyclerView, 0, 10);
        assertEquals(30, fragment.page);
        assertTrue(fragment.swipeRefreshLayout.isRefreshing());
        await(() -> !fragment.swipeRefreshLayout.isRefreshing());
        // The next-page load must end with the adapter still holding five items.
        assertEquals(5, fragment.adapter.getItemCount());
    }

    @Test
    public void aPlayStoreGameOpensTheStore() {
        MainActivity main = startMain();
        FreePlayFragment fragment = shown(main, FreePlayFragment.class);
        await(() -> fragment.creditsTV.getText().length() > 0);
        fragment.installButton.performClick();
        // Idling lets the click's posted work run; the game is not installed here, so a VIEW
        // intent for its market details page is expected.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.tetradrop", store.getDataString());
    }

    @Test
    public void anInstalledGameChecksSessionsAndLaunchesWithTheSessionAfterTheAd() {
        // installGame marks the package as installed before the activity starts, so the header
        // button launches the game instead of opening the store.
        installGame("com.example.tetradrop");
        MainActivity main = startMain();
        List<String> ads = adsFinished();
        FreePlayFragment fragment = shown(main, FreePlayFragment.class);
        await(() -> fragment.creditsTV.getText().length() > 0);
        fragment.installButton.performClick();
        assertLaunchedWithLastSession(main, backend, "com.example.tetradrop");
        assertEquals("Checking leaderboard sessions…", ShadowToast.getTextOfLatestToast());
        // The first play must launch with no ad, and the new session must belong to the fp-weekly
        // leaderboard.
        assertTrue(ads.isEmpty());
        assertEquals("fp-weekly", backend.sessions().get(backend.sessions().size() - 1).get("leaderboard_id").getAsString());

        // That session is still ongoing, so the next play asks first, then shows the ad.
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting the recorded dialogs makes sure the wait below sees a dialog opened by this
        // click and not an earlier one.
        ShadowDialog.reset();
        fragment.installButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertLaunchedWithLastSession(main, backend, "com.example.tetradrop");
        // After the prompt is confirmed, the game must launch again, this time after exactly one
        // finished ad.
        assertEquals(1, ads.size());
    }

    @Test
    public void twoPlaysBeforeTheAdEndsWithAnAdReadyEachTimeLaunchOnce() {
        installGame("com.example.tetradrop");
        MainActivity main = startMain();
        FreePlayFragment fragment = shown(main, FreePlayFragment.class);
        await(() -> fragment.creditsTV.getText().length() > 0);
        Competition weekly = new Gson().fromJson("{\"id\": \"fp-weekly\", \"game\": {\"name\": \"Tetra Drop\", \"package\": \"com.example.tetradrop\"}}", Competition.class);
        int sessions = backend.sessions().size();
        for (int i = 0; i < 2; i++) {
            // An ad is loaded before each of the two calls, so both calls find an ad ready; only
            // one launch and one new session may result.
            UnityAds.load(fragment.interstitialPlacementId, null);
            fragment.playOrShowAd(weekly, weekly.getGame());
        }
        assertLaunchedWithLastSession(main, backend, "com.example.tetradrop");
        // The extra second of waiting gives a late second launch time to create a session before
        // the count is checked.
        long later = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > later);
        assertEquals(sessions + 1, backend.sessions().size());
    }
}
