/*
 * Follows the purchase path from mega play's join screen to the PIN purchase page. The purchase
 * button starts SyvoDexBuyActivity. The test then builds that activity from the very intent that
 * was started and inspects it through Robolectric's WebView shadow: the first page loaded, the
 * auth headers sent with it, and how a later link is handled.
 */
package com.lantabex.ui.main.navigation.play.syvodex.syvodex_buy;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragmentTest.openMegaPlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyvoDexBuyActivityTest extends MainScreenTest {

    @Test
    public void buyingAPinOpensItsPageWithTheTokenAndLoadsEachLinkOnce() {
        MainActivity main = startMain();
        openMegaPlay(main).joinButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_syvodex_join_purchase_pin_button).performClick();
        // The click only records the started intent; the activity itself is built from it on the
        // next lines.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SyvoDexBuyActivity.class.getName(), next.getComponent().getClassName());

        SyvoDexBuyActivity buy = Robolectric.buildActivity(SyvoDexBuyActivity.class, next).setup().get();
        ShadowWebView web = shadowOf(buy.webView);
        assertEquals("Purchase Mega Play PIN", buy.toolbar.getTitle().toString());
        assertEquals("https://load.example/v2/load/buy?package_id=2428", web.getLastLoadedUrl());
        // The Authorization header must carry the ID token stored at sign-in, read here from the
        // app's private preferences (mode 0).
        assertEquals("Bearer " + main.getSharedPreferences("IdentityStorePreferences", 0).getString("ID_TOKEN", null),
                web.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("YOUR_CLIENT_ID", web.getLastAdditionalHttpHeaders().get("client-id"));

        WebView view = buy.webView;
        // Returning true means the client loads the link in the same WebView itself, which the
        // last loaded URL then shows.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://load.example/v2/load/pay"));
        assertEquals("https://load.example/v2/load/pay", web.getLastLoadedUrl());
    }
}
