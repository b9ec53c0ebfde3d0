/*
 * After each page of the merchant web view finishes loading, this client passes the loaded URL to
 * the fragment's static forwardPaymentStatus.
 */
package d.i.i.c.f0.merchant;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

public class MerchantWebViewClient extends WebViewClient {

    public final MerchantFragment fragment;

    public MerchantWebViewClient(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after super, with the fragment passed explicitly.
        MerchantFragment.forwardPaymentStatus(fragment, url);
    }
}
