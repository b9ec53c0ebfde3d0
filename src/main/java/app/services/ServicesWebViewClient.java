package app.services;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantabex.ui.main.drawer.services.ServicesFragment;

public class ServicesWebViewClient extends WebViewClient {

    public final ServicesFragment f;

    public ServicesWebViewClient(ServicesFragment fragment) {
        f = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        f.loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (f.tabSelected) {
            f.tabSelected = false;
            f.webView.clearHistory();
        }

        f.backButton.setVisibility(f.isBackEnabled() ? View.VISIBLE : View.GONE);
        f.loadingProgressBar.setVisibility(View.VISIBLE);

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
