package com.lantabex.ui.main.drawer.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantabex.R;

import app.policies.PoliciesPresenter;
import app.policies.PoliciesWebChromeClient;
import app.policies.PoliciesWebViewClient;
import app.policies.view.PoliciesView;
import app.ui.appbar.BackPressHandler;

/**
 * Shows the policies page in a WebView; attaching the presenter loads it. Back walks the
 * WebView history first.
 */
public class PoliciesFragment extends Fragment implements PoliciesView, BackPressHandler {

    public PoliciesPresenter presenter;

    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (presenter == null) {
            // onCreate runs once per fragment instance, so the same presenter serves each view
            // rebuilt after the back stack.
            presenter = new PoliciesPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_policies, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.fragment_policies_webview);
        swipeRefreshLayout = view.findViewById(R.id.fragment_policies_swipe_refresh);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PoliciesWebViewClient(this));
        webView.setWebChromeClient(new PoliciesWebChromeClient(this));

        // Reloads the page the WebView shows now.
        swipeRefreshLayout.setOnRefreshListener(() -> webView.reload());

        // The WebView must be set up first: attaching loads the page into it.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with attachView in onViewCreated, so the presenter holds a view only while it
        // exists.
        presenter.detachView();
    }

    @Override
    public boolean isBackEnabled() {
        // webView is null before the view is created; back is then not handled here.
        return webView != null && webView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled()) {
            // Goes back one page in the WebView history.
            webView.goBack();
        }
    }
}
