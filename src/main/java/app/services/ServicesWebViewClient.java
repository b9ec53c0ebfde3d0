/*
 * Keeps the services fragment's progress bar and back button in step with page loads in its
 * WebView.
 */
package app.services;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantabex.ui.main.drawer.services.ServicesFragment;

public class ServicesWebViewClient extends WebViewClient {

    public final ServicesFragment fragment;

    public ServicesWebViewClient(ServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        fragment.loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is reset before the history is cleared, so only the first page start after a
        // tab selection wipes the back stack.
        if (fragment.tabSelected) {
            fragment.tabSelected = false;
            fragment.webView.clearHistory();
        }

        // The back button is refreshed on every page start, before the progress bar is shown.
        fragment.backButton.setVisibility(fragment.isBackEnabled() ? View.VISIBLE : View.GONE);
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in this same WebView rather than handed to another app.
        view.loadUrl(url);
        return false;
    }
}
