package d.i.i.c.f0.merchant;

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            request.grant(request.getResources());
        } else {
            super.onPermissionRequest(request);
        }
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
