/*
 * Tests the missions tab: its list for each status tab, a pull-to-refresh, the list's state after
 * the activity goes through pause and resume, and a linking mission that opens a merchant web
 * page. rows() waits until both the adapter and the RecyclerView hold the expected number of rows,
 * then reads each row's button text, so the assertions check what is laid out on screen and not
 * only the data. The merchant test drives the page's onPageFinished callback by hand and advances
 * the main looper to see when the page closes.
 */
package com.lantabex.ui.main.navigation.missions;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.webkit.WebView;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MissionsFragmentTest extends MainScreenTest {

    /** The mission buttons' texts, once the list holds that many rows. */
    private static List<String> rows(MissionsFragment fragment, int count) {
        // Both counts must match because the texts are read from laid-out child views, not from
        // the adapter's items.
        await(() -> fragment.adapter.getItemCount() == count && fragment.recyclerView.getChildCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((Button) fragment.recyclerView.getChildAt(i).findViewById(R.id.view_holder_missions_button)).getText().toString());
        }
        return texts;
    }

    private static MissionsFragment openMissions(MainActivity main) {
        // Child 1 of the middle navigation opens the missions tab; the fragment is then found
        // through its class-name tag.
        main.middleNavigationRecyclerView.getChildAt(1).performClick();
        return shown(main, MissionsFragment.class);
    }

    @Test
    public void tabsListMissionsByStatusRefreshAndStayFilledAfterAPause() {
        // The user is signed in before the activity is built, and an ActivityController is used
        // instead of startMain so the test can drive the lifecycle itself later.
        signIn("player@example.com", "Passw0rd!");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MissionsFragment fragment = openMissions(controller.get());
        assertEquals(Arrays.asList("Link your ShopMart account", "Play three leaderboards", "Upload a LoadUp receipt", "Playback Now"),
                rows(fragment, 4));

        controller.get().findViewById(R.id.navigation_missions_completed).performClick();
        assertEquals(Arrays.asList("Claimed", "Claimed"), rows(fragment, 2));

        // This runs a full pause, stop, start and resume cycle; idling the main looper lets work
        // posted during resume run, and the completed tab must still show its two claimed rows.
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Claimed", "Claimed"), rows(fragment, 2));

        // A refresh must empty the adapter at once (count 0) and then refill it with the same two
        // rows for the selected tab.
        pullToRefresh(fragment.swipeRefreshLayout);
        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(Arrays.asList("Claimed", "Claimed"), rows(fragment, 2));
    }

    @Test
    public void aMerchantLinkingMissionOpensThePageThatClosesAfterSuccess() {
        MainActivity main = startMain();
        MissionsFragment fragment = openMissions(main);
        rows(fragment, 4);
        // Row 0 is the account-linking mission, and clicking its button must bring up
        // MerchantFragment.
        fragment.recyclerView.getChildAt(0).findViewById(R.id.view_holder_missions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MerchantFragment merchant = shown(main, MerchantFragment.class);
        ShadowWebView web = shadowOf(merchant.webView);
        assertEquals("https://shopmart.example/link", web.getLastLoadedUrl());
        // The page must carry the stored ID token as a bearer header plus a client-id header, and
        // the middle navigation is hidden while the page shows.
        assertEquals("Bearer " + main.getSharedPreferences("IdentityStorePreferences", 0).getString("ID_TOKEN", null),
                web.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("YOUR_CLIENT_ID", web.getLastAdditionalHttpHeaders().get("client-id"));
        assertEquals(View.GONE, main.middleNavigationRecyclerView.getVisibility());

        WebView view = merchant.webView;
        // A finished page on a URL other than the success one, followed by four seconds of looper
        // time, must leave the fragment in place; after the success URL, the same wait must remove
        // it and bring back the navigation.
        web.getWebViewClient().onPageFinished(view, "https://shopmart.example/link/pending");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(merchant, main.getSupportFragmentManager().findFragmentByTag("MerchantFragment"));
        web.getWebViewClient().onPageFinished(view, "https://shopmart.example/link/success");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MerchantFragment"));
        assertEquals(View.VISIBLE, main.middleNavigationRecyclerView.getVisibility());
    }
}
