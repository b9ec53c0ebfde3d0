/*
 * Shows the terms page in a configured WebView under a toolbar with an up button. onCreate binds
 * the views, sets the WebView settings and clients, and creates the presenter. onAttachedToWindow
 * then gives the presenter a fresh disposable container and this view, and loads the terms URL
 * through openUrl. onResume and onDestroy pass lifecycle changes on to the WebView.
 */
package com.lantabex.ui.register.termsandconditions;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.session.terms.TermsChromeClient;
import app.session.terms.TermsPresenter;
import app.session.terms.TermsWebViewClient;
import app.session.terms.contract.TermsView;
import io.reactivex.disposables.CompositeDisposable;

public class TermsAndConditionsActivity extends AppCompatActivity implements TermsView
{
    /**
     * Created at the end of onCreate; onAttachedToWindow and onDestroy both assume it exists.
     */
    public TermsPresenter presenter;

    public Toolbar toolbar;
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public TermsAndConditionsActivity() {}

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void openUrl(String url) {
        // The only place the WebView is given a page, reached from onAttachedToWindow.
        webView.loadUrl(url);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TermsPresenter presenter = this.presenter;
        // Each attach replaces the container, so earlier subscriptions are no longer tracked by
        // it.
        presenter.disposables = new CompositeDisposable();
        presenter.view = this;
        presenter.view.openUrl("https://portal.example//terms");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // JavaScript and DOM storage are on here, along with the viewport and zoom settings that
        // decide how the page is laid out.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Both clients get this activity so page and progress callbacks can reach the screen.
        webView.setWebViewClient(new TermsWebViewClient(this));
        webView.setWebChromeClient(new TermsChromeClient(this));
        // Set last in onCreate but still before onAttachedToWindow, which reads it.
        presenter = new TermsPresenter();
    }

    /**
     * detachView runs on the presenter before the WebView is paused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView's own processing, which onDestroy pauses.
        webView.onResume();
    }
}
