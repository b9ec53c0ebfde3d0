/*
 * Drives the cashout drawer entry from a signed-in main screen. It checks the page and auth
 * headers the fragment hands its WebView, the camera permission answer, the switch to the history
 * tab, and the order in which back presses are handled. Every check reads the Robolectric shadow
 * of the fragment's WebView, so the assertions see what the fragment asked the WebView to do, not
 * a rendered page.
 */
package com.lantabex.ui.main.cashout;

import android.webkit.PermissionRequest;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import app.identity.IdentityStore;
import app.main.MainPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CashoutFragmentTest extends MainScreenTest {

    @Test
    public void cashoutLoadsWithTheUsersTokenHistorySwitchesAndBackWalksThePageFirst() {
        MainActivity main = startMain();
        CashoutFragment cashout = (CashoutFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_cashout);
        ShadowWebView page = shadowOf(cashout.webView);
        // The expected bearer token is read from the presenter's identity store, so the header
        // check follows whatever token sign-in produced rather than a fixed value.
        String idToken = ((IdentityStore) ((MainPresenter) main.presenter).identityStore).getIdToken();
        assertEquals("https://cashout.example/v2/cashout", page.getLastLoadedUrl());
        assertEquals("Bearer " + idToken, page.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("YOUR_CLIENT_ID", page.getLastAdditionalHttpHeaders().get("client-id"));

        // The cashout page asks for the camera: granted, and answered only once.
        CameraRequest camera = new CameraRequest("https://cashout.example/");
        // The chrome client is called directly with the request. The answers list must hold
        // exactly one grant, so any second grant or deny call would break the equality.
        page.getWebChromeClient().onPermissionRequest(camera);
        assertEquals(List.of("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), camera.answers);

        cashout.getView().findViewById(R.id.fragment_cashout_tab_history).performClick();
        assertEquals("https://cashout.example/v2/cashout/history", page.getLastLoadedUrl());
        assertEquals("Bearer " + idToken, page.getLastAdditionalHttpHeaders().get("Authorization"));

        // A link opens in the page (the WebView keeps both in its history); back returns to the
        // history page before it leaves the screen.
        page.pushEntryToHistory("https://cashout.example/v2/cashout/history");
        // Both pages are pushed into the shadow history around the link, so the WebView has an
        // entry to go back to.
        page.getWebViewClient().shouldOverrideUrlLoading(cashout.webView, "https://cashout.example/v2/cashout/history/7");
        assertEquals("https://cashout.example/v2/cashout/history/7", page.getLastLoadedUrl());
        page.pushEntryToHistory("https://cashout.example/v2/cashout/history/7");
        // The first back press must call goBack once and keep the activity open; only the second
        // finishes it.
        main.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
