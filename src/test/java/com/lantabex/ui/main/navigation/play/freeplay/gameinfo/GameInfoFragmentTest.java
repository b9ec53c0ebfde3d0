/*
 * Tests the info screen of the grid's second game, an APK game. It checks the game's details,
 * opening a screenshot in ImageActivity, and playing the trailer inline, then in VideoActivity,
 * then inline again at the returned position. Other tests cover downloading the APK with its
 * permission request, progress dialog and wake lock, and recording an install only for the game's
 * own package. The last test launches an installed game after the prompt and the ad.
 * openRoadRunner() reaches the screen from the free-play grid, and the helpers from
 * FreePlayFragmentTest find fragments, count finished ads and check the launch intent.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragment;
import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image.ImageActivity;
import com.lantabex.ui.video.VideoActivity;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragmentTest.adsFinished;
import static com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragmentTest.assertLaunchedWithLastSession;
import static com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameInfoFragmentTest extends MainScreenTest {

    /** Taps the second game of the grid, Road Runner X (an APK game), and returns its info screen. */
    private static GameInfoFragment openRoadRunner(MainActivity main) {
        FreePlayFragment grid = shown(main, FreePlayFragment.class);
        // More than one child must be laid out because the grid's second card is the one tapped.
        await(() -> grid.recyclerView.getChildCount() > 1);
        grid.recyclerView.getChildAt(1).findViewById(R.id.view_holder_freeplay_cardview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main, GameInfoFragment.class);
    }

    @Test
    public void showsTheGameItsScreenshotsAndItsTrailerInlineAndFullScreen() {
        MainActivity main = startMain();
        GameInfoFragment info = openRoadRunner(main);
        assertEquals("Road Runner X", info.gameTitle.getText().toString());
        assertEquals("Fastlane Games", info.companyName.getText().toString());
        assertEquals("Dodge the traffic for as long as you can.", info.expandableTextView.expandableTextView.getText().toString());
        assertEquals("DOWNLOAD", info.downloadButton.getText().toString());
        // The three items are the trailer at position 0 and two screenshots after it.
        assertEquals(3, info.imagesAdapter.getItemCount());

        // Row 1 is the first screenshot; the list passed to ImageActivity holds only screenshots,
        // so its position is 0, one less than the row.
        info.recyclerView.getChildAt(1).findViewById(R.id.view_holder_gameinfo_image_view).performClick();
        Intent images = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(Arrays.asList(backend.baseUrl() + "media/games/runner-shot1.png", backend.baseUrl() + "media/games/runner-shot2.png"),
                images.getSerializableExtra("IMAGE_URL_LIST"));
        assertEquals(0, images.getIntExtra("CURRENT_IMAGE_POSITION", -1));

        View trailer = info.recyclerView.getChildAt(0);
        trailer.findViewById(R.id.view_holder_gameinfo_trailer_player_thumbnail_layout).performClick();
        // Tapping the thumbnail must attach the adapter's player to this row's PlayerView and
        // start playback.
        assertSame(info.imagesAdapter.player, ((com.google.android.exoplayer2.ui.PlayerView) trailer
                .findViewById(R.id.view_holder_gameinfo_trailer_playerview)).getPlayer());
        assertTrue(info.imagesAdapter.player.getPlayWhenReady());

        // Going full screen must start VideoActivity for a result with the trailer URL and pause
        // the inline player.
        trailer.findViewById(R.id.exo_fullscreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult video = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VideoActivity.class.getName(), video.intent.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "media/games/runner-trailer.mp4", video.intent.getStringExtra("VIDEO_CURRENT_URL"));
        assertFalse(info.imagesAdapter.player.getPlayWhenReady());

        // A RESULT_OK carrying a position of 4000 ms must seek the inline player there and resume
        // playback.
        shadowOf(main).receiveResult(video.intent, Activity.RESULT_OK, new Intent(video.intent).putExtra("VIDEO_CURRENT_POSITION_KEY", 4000L));
        assertEquals(4000, info.imagesAdapter.player.getCurrentPosition());
        assertTrue(info.imagesAdapter.player.getPlayWhenReady());
    }

    @Test
    public void downloadAsksThenInstallsTheApkAndRecordsTheInstallOfItsOwnPackageOnly() {
        MainActivity main = startMain();
        GameInfoFragment info = openRoadRunner(main);
        // Without storage permissions the first tap only requests them; the recorded intents are
        // then cleared so the later wait finds only the installer intent.
        info.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        shadowOf(main).clearNextStartedActivities();

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.downloadButton.performClick();
        // With permissions granted, the tap must show a progress dialog at once, and the download
        // must end by starting the package installer on the app provider's content URI with the
        // dialog closed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Intent[] installer = new Intent[1];
        await(() -> (installer[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("content://com.lantabex.provider/downloads/Road%20Runner%20X.apk", installer[0].getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Another package being added must record nothing; once the game's own package is added,
        // exactly one record must hold its game ID, version and user.
        anotherAppInstalledRecordsNothing();
        packageAdded("com.example.roadrunnerx");
        await(() -> backend.installs().size() == 1);
        JsonObject record = backend.installs().get(0);
        assertEquals("g-runner", record.get("game_id").getAsString());
        assertEquals("1.9.0", record.get("version").getAsString());
        assertEquals("player@example.com", record.get("user").getAsString());
    }

    @Test
    public void aCancelledDownloadLetsTheDeviceSleepAndOneThatFailsSaysSo() {
        MainActivity main = startMain();
        GameInfoFragment info = openRoadRunner(main);
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.downloadButton.performClick();
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling the progress dialog must leave the latest wake lock released.
        await(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());

        // With the game's apk field pointed at another URL, the next download must end in the
        // failure toast and start no activity.
        info.game.apk = backend.baseUrl() + "media/apk/missing.apk";
        info.downloadButton.performClick();
        await(() -> "The download failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anInstalledGameLaunchesAfterThePromptAndTheAdWithTheSessionUrlAndToken() {
        installGame("com.example.roadrunnerx");
        MainActivity main = startMain();
        List<String> ads = adsFinished();
        GameInfoFragment info = openRoadRunner(main);
        // With the package installed, the button reads LAUNCH and a tap opens the prompt dialog.
        assertEquals("LAUNCH", info.downloadButton.getText().toString());
        info.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.dialog.isShowing());
        int sessions = backend.sessions().size();
        // a second tap before the ad ends, with an ad ready again: one launch, not one per ad and tap
        info.dialog.findViewById(R.id.popup_general_with_do_not_show_cb_continue_btn).performClick();
        // An ad is loaded again between the taps so that the second tap also finds one ready.
        UnityAds.load(info.adPlacementId, null);
        info.dialog.findViewById(R.id.popup_general_with_do_not_show_cb_continue_btn).performClick();

        assertLaunchedWithLastSession(main, backend, "com.example.roadrunnerx");
        assertEquals("g-runner", backend.sessions().get(backend.sessions().size() - 1).get("game_id").getAsString());
        long later = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > later);
        // The two taps may create only one new session, even though two ads finish.
        assertEquals(sessions + 1, backend.sessions().size());
        assertEquals(2, ads.size());
    }
}
