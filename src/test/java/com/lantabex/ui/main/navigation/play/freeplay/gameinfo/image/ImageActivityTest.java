/*
 * Drives the full-screen image viewer under Robolectric. It starts the viewer with two screenshot
 * URLs and a start position of 1, checks that the pager, its adapter and the circle indicator
 * agree on two pages, then fakes a swipe to move back one page.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image;

import android.content.Intent;
import android.os.Looper;

import com.lantabex.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ImageActivityTest extends AppTestBase {

    @Test
    public void opensOnTheTappedScreenshotAndSwipesThroughAllOfThem() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(backend.baseUrl() + "media/games/runner-shot1.png",
                backend.baseUrl() + "media/games/runner-shot2.png"));
        Intent intent = new Intent().putExtra("IMAGE_URL_LIST", urls).putExtra("CURRENT_IMAGE_POSITION", 1);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // Runs queued main-looper work so the pager and indicator are laid out before their state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(2, activity.circleIndicator.getChildCount());

        activity.viewPager.beginFakeDrag();
        // Dragging right by one full pager width moves from page 1 to page 0.
        activity.viewPager.fakeDragBy(activity.viewPager.getWidth());
        activity.viewPager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }
}
