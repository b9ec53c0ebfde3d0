/*
 * Hosts a WebView page for buying a Mega Play PIN inside an activity with an up-enabled toolbar.
 * onCreate inflates the layout, binds the views through ButterKnife and builds the presenter from
 * a module. onAttachedToWindow runs later: it attaches the presenter, configures the WebView and
 * installs its clients, each of which is given this activity. Pages arrive through loadUrl, and
 * back presses walk the WebView history through isBackEnabled. onActivityResult hands a
 * file-chooser result to the pending filePathCallback.
 */
package com.lantabex.ui.main.navigation.play.syvodex.syvodex_buy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.syvodex.buy.view.SyvoDexBuyChromeClient;
import app.syvodex.buy.view.SyvoDexBuyModule;
import app.syvodex.buy.view.SyvoDexBuyPresenterImpl;
import app.syvodex.buy.view.SyvoDexBuyWebViewClient;
import app.syvodex.buy.view.loader.WebPageLoader;
import app.ui.appbar.BackPressHandler;

import java.util.Map;

public class SyvoDexBuyActivity extends AppCompatActivity implements WebPageLoader, BackPressHandler {
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public Toolbar toolbar;

    public SyvoDexBuyPresenterImpl presenter;
    /**
     * Pending file-chooser callback; onActivityResult answers it once for request code 103 and
     * then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public boolean loaded = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This runs after onCreate, so presenter is already built here; the clients set below
        // receive this activity so their events reach its methods.
        presenter.attachView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new SyvoDexBuyWebViewClient(this));
        webView.setWebChromeClient(new SyvoDexBuyChromeClient(this));

        webView.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syvodex_buy);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; toolbar is null until then.
        ButterKnife.bind(this);

        SyvoDexBuyModule module = new SyvoDexBuyModule(this);

        // An existing presenter is kept, so one assigned before onCreate is not replaced.
        if (presenter == null)
            presenter = new SyvoDexBuyPresenterImpl(module);

        toolbar.setTitle("Purchase Mega Play PIN");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view stops it from reaching this destroyed activity.
        presenter.view = null;
        webView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves it to the default back only when there is nothing to
        // go back to.
        if (isBackEnabled())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes the activity outright, even when the WebView could still go back, unlike
        // onBackPressed.
        finish();
        return true;
    }

    @Override
    public void loadUrl(String url, Map<String,String> headers) {
        timber.log.Timber.d("loadurl: %s", url);
        // A null header map falls back to the single-argument loadUrl; otherwise the headers go
        // with the request.
        if (headers == null)
            webView.loadUrl(url);
        else webView.loadUrl(url, headers);
    }

    @Override
    public boolean isBackEnabled() {
        // The null check makes the answer false before binding has set the WebView.
        return webView != null && webView.canGoBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results for other request codes, or results with no pending callback, are ignored apart
        // from the super call.
        if(requestCode != 103 || filePathCallback == null){
            return;
        }

        // parseResult turns the result code and intent into the chosen Uri array, or null when the
        // pick did not succeed; nulling the field afterwards keeps the same callback from being
        // answered twice.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        filePathCallback = null;
    }
}
