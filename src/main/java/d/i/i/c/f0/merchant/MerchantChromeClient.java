package d.i.i.c.f0.merchant;

import android.net.Uri;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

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
                && isMerchantOrigin(request.getOrigin())) {
            request.grant(request.getResources());
        } else {
            super.onPermissionRequest(request);
        }
    }

    /**
     * Matches only https with the same host and port as the MERCHANT_LINK_URL the fragment loads;
     * a null origin, or no such URL, is rejected.
     */
    private boolean isMerchantOrigin(Uri origin) {
        String url = fragment.getArguments() != null ? fragment.getArguments().getString("MERCHANT_LINK_URL") : null;
        Uri merchant = url != null ? Uri.parse(url) : null;
        return origin != null && merchant != null
                && "https".equalsIgnoreCase(origin.getScheme())
                && merchant.getHost() != null
                && merchant.getHost().equalsIgnoreCase(origin.getHost())
                && merchant.getPort() == origin.getPort();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress < 100) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
