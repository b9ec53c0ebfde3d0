package com.lantabex.ui.main.cashout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantabex.R;

import app.cashout.CashoutChromeClient;
import app.cashout.CashoutFragmentRef;
import app.cashout.CashoutPresenter;
import app.cashout.CashoutWebViewClient;
import app.cashout.view.CashoutView;
import app.ui.appbar.BackPressHandler;

import java.util.Map;

/**
 * Hosts the cashout web pages in a WebView: the cashout page and its history, each on a tab, and a
 * back button walking the WebView history.
 */
public class CashoutFragment extends Fragment implements CashoutView, BackPressHandler {

    public CashoutPresenter presenter;

    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;
    public Button backButton;
    public ProgressBar progressBar;

    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Set when a tab loads its page, so the WebView history starts again from that page.
     */
    public boolean navigating = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs once per fragment instance, so the same presenter serves each recreated
        // view; one already set is kept.
        if (presenter == null) {
            presenter = new CashoutPresenter(new CashoutFragmentRef(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cashout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = view.findViewById(R.id.fragment_cashout_swipe_refresh);
        webView = view.findViewById(R.id.fragment_cashout_webview);
        backButton = view.findViewById(R.id.fragment_cashout_back_button);
        progressBar = view.findViewById(R.id.fragment_cashout_progressbar);

        presenter.attachView(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CashoutWebViewClient(this));
        webView.setWebChromeClient(new CashoutChromeClient(this));

        // Reloads whatever page is showing, not the tab's start page.
        swipeRefreshLayout.setOnRefreshListener(() -> webView.reload());

        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(v -> onBackPressed());

        view.findViewById(R.id.fragment_cashout_tab_cashout).setOnClickListener(v -> {
            // Set before the load call so it is already true when the page events arrive.
            navigating = true;
            presenter.loadCashout();
        });
        view.findViewById(R.id.fragment_cashout_tab_history).setOnClickListener(v -> {
            navigating = true;
            presenter.loadCashoutHistory();
        });

        // The cashout page is shown first, as if its tab had been tapped.
        navigating = true;
        presenter.loadCashout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        webView.onPause();
    }

    public void loadUrl(String url, Map<String, String> headers) {
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url, headers);
    }

    //region BackPressHandler

    @Override
    public boolean isBackEnabled() {
        // webView is null before the view is created, and back is then not handled here.
        return webView != null && webView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled()) {
            webView.goBack();
        }
    }

    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the file chooser started by CashoutChromeClient.
        if (requestCode == 100) {
            // A result with no pending file request is ignored.
            if (filePathCallback == null) {
                return;
            }

            // parseResult gives null when the chooser was cancelled; the callback must still get a
            // value so the WebView can ask for files again.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so each result is delivered only once.
            filePathCallback = null;
        }
    }
}
