/*
 * Opens the policies drawer entry and checks its WebView. The terms page loads first, a camera
 * permission request is granted exactly once, and a link followed inside the page is loaded by
 * that same WebView.
 */
package com.lantabex.ui.main.drawer.policies;

import android.webkit.PermissionRequest;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PoliciesFragmentTest extends MainScreenTest {

    @Test
    public void policiesLoadTheTermsAndBackWalksThePageFirst() {
        MainActivity main = startMain();
        PoliciesFragment policies = (PoliciesFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_policies);
        ShadowWebView page = shadowOf(policies.webView);
        assertEquals("https://company.example//terms", page.getLastLoadedUrl());

        // The terms page asks for the camera: granted, and answered only once.
        CameraRequest camera = new CameraRequest("https://company.example/");
        page.getWebChromeClient().onPermissionRequest(camera);
        assertEquals(List.of("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), camera.answers);

        // Pushing both pages into the shadow history gives the WebView a page to return to. The
        // first back press must call goBack once and keep the activity open; the second finishes
        // it.
        page.pushEntryToHistory("https://company.example//terms");
        page.getWebViewClient().shouldOverrideUrlLoading(policies.webView, "https://company.example/privacy");
        assertEquals("https://company.example/privacy", page.getLastLoadedUrl());
        page.pushEntryToHistory("https://company.example/privacy");
        main.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
