/*
 * Web view client for the policies screen that sends each clicked link back into the same WebView
 * instead of an external app.
 */
package app.policies;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantabex.ui.main.drawer.policies.PoliciesFragment;

public class PoliciesWebViewClient extends WebViewClient {

    public PoliciesWebViewClient(PoliciesFragment fragment) {
    }

    /**
     * Loads clicked links inside this WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
