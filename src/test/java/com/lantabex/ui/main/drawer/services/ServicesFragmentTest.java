/*
 * Tests the services tab of the main screen, opened from the middle navigation. Its WebView must
 * load the services page with the signed-in user's ID token as a bearer header, and the bottom ad
 * banner must be hidden while it shows. The page's camera request must be granted, and the history
 * item must load its page with the same header. Back presses must walk the WebView's history
 * before they close the activity.
 */
package com.lantabex.ui.main.drawer.services;

import android.view.View;
import android.webkit.PermissionRequest;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.navigation.MiddleNavigationAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import app.identity.IdentityStore;
import app.main.MainPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServicesFragmentTest extends MainScreenTest {

    @Test
    public void servicesTabsLoadTheirPagesWithTheUsersTokenAndBackWalksThePageFirst() {
        MainActivity main = startMain();
        main.middleNavigationRecyclerView.findViewHolderForAdapterPosition(MiddleNavigationAdapter.Destination.SERVICES.getId())
                .itemView.performClick();
        idle(100);
        ServicesFragment services = (ServicesFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
        ShadowWebView page = shadowOf(services.webView);
        // The token is read back from the presenter's identity store, so the header is compared
        // with the value the app itself holds.
        String idToken = ((IdentityStore) ((MainPresenter) main.presenter).identityStore).getIdToken();
        assertEquals("https://payments.example/v2/load", page.getLastLoadedUrl());
        assertEquals("Bearer " + idToken, page.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(View.GONE, main.bottomAdBannerView.getVisibility());

        // The services page asks for the camera: granted, and answered only once.
        CameraRequest camera = new CameraRequest("https://payments.example/");
        // The answers list must hold exactly one entry, a grant of video capture, so either a
        // denial or a second answer fails the test.
        page.getWebChromeClient().onPermissionRequest(camera);
        assertEquals(List.of("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), camera.answers);

        services.navigationView.findViewById(R.id.navigation_services_view_history).performClick();
        assertEquals("https://payments.example/v2/services/history", page.getLastLoadedUrl());
        assertEquals("Bearer " + idToken, page.getLastAdditionalHttpHeaders().get("Authorization"));

        // Two pages deep in the WebView's history: the back button, then back, walk back to the first.
        page.pushEntryToHistory("https://payments.example/v2/services/history");
        page.pushEntryToHistory("https://payments.example/v2/services/history/3");
        page.pushEntryToHistory("https://payments.example/v2/services/history/3/receipt");
        // Three entries are pushed, and the in-page back button and the first activity back press
        // should each call goBack once, giving the count of 2 checked below.
        services.backButton.performClick();
        idle(100);
        main.onBackPressed();
        assertEquals(2, page.getGoBackInvocations());
        assertFalse(main.isFinishing());
        // This second activity back press is expected to go past the WebView and finish the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
