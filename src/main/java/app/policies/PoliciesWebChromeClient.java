/*
 * Chrome client for the policies web view that grants page permission requests coming from the
 * policies origin and mirrors load progress onto the fragment's swipe-refresh spinner. The
 * fragment passed in must have its swipeRefreshLayout set before any progress callback arrives.
 */
package app.policies;

import android.net.Uri;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.AppUtils;

import com.lantabex.ui.main.drawer.policies.PoliciesFragment;

public class PoliciesWebChromeClient extends WebChromeClient {

    public final PoliciesFragment fragment;

    public PoliciesWebChromeClient(PoliciesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // PermissionRequest exists only from Lollipop, so older devices and requests from any
        // other origin go to the default handling, which denies them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && isPoliciesOrigin(request.getOrigin())) {
            request.grant(request.getResources());
        } else {
            super.onPermissionRequest(request);
        }
    }

    private static boolean isPoliciesOrigin(Uri origin) {
        return AppUtils.isOriginOf(origin, PoliciesPresenter.POLICIES_URL);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);

        // If the current loaded progress has not yet reached 100, make the refresh
        // indicator visible. Otherwise, remove it.
        if (progress < 100) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
