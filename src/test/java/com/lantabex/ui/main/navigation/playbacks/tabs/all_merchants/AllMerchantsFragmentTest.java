/*
 * Tests the All Merchants tab, which lists leaderboards by category. It checks row counts per
 * category and that an empty category is hidden. It also checks where each kind of row leads: an
 * unlinked merchant to its link page, a linked one to its account screen, and mega play to the
 * play screen. Along the way it covers a camera permission grant on the link page and a reload
 * after going back.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants;

import android.view.View;
import android.webkit.PermissionRequest;

import androidx.fragment.app.Fragment;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;
import com.lantabex.ui.main.navigation.play.PlayFragment;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksTestBase;
import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AllMerchantsFragmentTest extends PlaybacksTestBase {

    @Test
    public void listsEveryLeaderboardByCategoryAndRowsOpenWhatTheyLinkTo() {
        openPlaybacks();
        click(main.findViewById(R.id.navigation_playbacks_all_merchants));
        AllMerchantsFragment tab = shown(AllMerchantsFragment.class);
        await(() -> tab.shoppingGroup.getVisibility() == View.VISIBLE);
        assertEquals(2, tab.shoppingRv.getAdapter().getItemCount());
        assertEquals(1, tab.emoneyRv.getAdapter().getItemCount());
        // The adapter's merchant list is read directly to check which entry comes first.
        assertEquals("RideNow Rally", ((AllMerchantsAdapter) tab.ridesRv.getAdapter()).merchants.get(0).getName());
        assertEquals(View.GONE, tab.fuelGroup.getVisibility());

        // PayWallet is not linked: its row opens the link page; linked ShopMart's opens its account
        click(row(tab.emoneyRv, 0));
        MerchantFragment link = shown(MerchantFragment.class);
        assertEquals("https://paywallet.example/link", link.getArguments().getString("MERCHANT_LINK_URL"));
        // The link page asks for the camera: its own origin is granted.
        CameraRequest camera = new CameraRequest("https://paywallet.example/");
        // The request is handed straight to the page's chrome client, and CameraRequest keeps each
        // answer given to it.
        shadowOf(link.webView).getWebChromeClient().onPermissionRequest(camera);
        assertEquals(List.of("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), camera.answers);

        // Back on the list, built again from a fresh load: each merchant still shows once.
        main.onBackPressed();
        assertEquals(tab, shown(AllMerchantsFragment.class));
        // Waiting for the spinner to stop as well ensures the reload has ended before rows are
        // counted.
        await(() -> tab.shoppingGroup.getVisibility() == View.VISIBLE && !tab.swipeRefreshLayout.isRefreshing());
        // Still two after the reload, so rows are replaced rather than appended.
        assertEquals(2, tab.shoppingRv.getAdapter().getItemCount());
        click(row(tab.shoppingRv, 0));
        assertEquals("m-shopmart", shown(AccountInfoFragment.class).getArguments().getString("merchant_id"));
        main.onBackPressed();
        assertEquals(tab, shown(AllMerchantsFragment.class));

        // Mega Play opens the play screen on its tab.
        click(row(tab.rewardsRv, 0));
        // Mega play leaves the Playbacks screen: the play fragment takes the main container.
        Fragment play = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
        assertEquals(PlayFragment.class, play.getClass());
        assertEquals("MEGA_PLAY", play.getArguments().getString("play_tab"));
    }
}
