/*
 * Keeps cashout navigation inside the fragment's WebView and updates the fragment's controls for
 * each page. The progress bar is hidden when a page finishes. At each page start the history may
 * be cleared after a new navigation, and the back button is shown only when the fragment reports
 * that going back is enabled.
 */
package app.cashout;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantabex.ui.main.cashout.CashoutFragment;

public class CashoutWebViewClient extends WebViewClient {

    public final CashoutFragment fragment;

    public CashoutWebViewClient(CashoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The fragment's navigating flag is reset here, so the history is cleared only at the
        // first page start after the flag is set.
        if (fragment.navigating) {
            fragment.navigating = false;
            fragment.webView.clearHistory();
        }
        fragment.backButton.setVisibility(fragment.isBackEnabled() ? View.VISIBLE : View.GONE);
        super.onPageStarted(view, url, favicon);
    }
}
