/*
 * Keeps all navigation inside the buy page's WebView and ties the activity's progress bar and
 * loaded flag to page loads.
 */
package app.syvodex.buy.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantabex.ui.main.navigation.play.syvodex.syvodex_buy.SyvoDexBuyActivity;

public class SyvoDexBuyWebViewClient extends WebViewClient {

    public final SyvoDexBuyActivity activity;

    public SyvoDexBuyWebViewClient(SyvoDexBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps links inside this WebView instead of
        // handing them to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // When the activity's loaded flag is set, the next page start clears the WebView history,
        // so back navigation cannot return to earlier pages. Resetting the flag limits this to one
        // page start.
        if(activity.loaded) {
            activity.loaded = false;
            activity.webView.clearHistory();
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }
}
