/*
 * This Chrome client serves the merchant fragment's web view. It decides web permission requests
 * and mirrors page-load progress on the fragment's swipe-refresh spinner.
 */
package d.i.i.c.f0.merchant;

import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.AppUtils;

import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

public class MerchantChromeClient extends WebChromeClient {

    public final MerchantFragment fragment;

    public MerchantChromeClient(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only the origin of the merchant page the fragment loads is granted; any other is left to
        // super, which denies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && AppUtils.isOriginOf(request.getOrigin(), fragment.getArguments() != null
                        ? fragment.getArguments().getString("MERCHANT_LINK_URL") : null)) {
            // All requested resources are granted together, and none is granted singly.
            request.grant(request.getResources());
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress runs from 0 to 100: any value below 100 keeps the spinner on, and 100 turns it
        // off.
        if (newProgress < 100) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
