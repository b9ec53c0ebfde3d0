/*
 * Checks that the video screen starts its player at the position passed in the intent. When the
 * fullscreen button is pressed, the screen finishes with RESULT_OK and hands back the same URL and
 * position under the same extra keys.
 */
package com.lantabex.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lantabex.AppTestBase;
import com.lantabex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoActivityTest extends AppTestBase {

    @Test
    public void playsFromTheGivenPositionAndReturnsItWhenMinimized() {
        String url = backend.baseUrl() + "media/games/runner-trailer.mp4";
        // The position extra is put as a long, 1500 ms, and read back below with getLongExtra;
        // that call's default of 0 makes a missing extra fail the test.
        Intent intent = new Intent().putExtra("VIDEO_CURRENT_URL", url).putExtra("VIDEO_CURRENT_POSITION_KEY", 1500L);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(video.player, video.playerView.getPlayer());
        assertEquals(1500, video.player.getCurrentPosition());
        assertTrue(video.player.getPlayWhenReady());

        video.findViewById(R.id.exo_fullscreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertEquals(url, shadowOf(video).getResultIntent().getStringExtra("VIDEO_CURRENT_URL"));
        assertEquals(1500, shadowOf(video).getResultIntent().getLongExtra("VIDEO_CURRENT_POSITION_KEY", 0));
    }
}
