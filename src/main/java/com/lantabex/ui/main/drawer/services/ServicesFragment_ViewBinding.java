package com.lantabex.ui.main.drawer.services;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import app.binding.ButterKnifeClickListener;
import app.binding.ButterKnifeUtils;

import com.lantabex.R;

/**
 * Binds the fragment views by id; a missing required view fails at bind time instead of surfacing
 * later as a null field.
 */
public class ServicesFragment_ViewBinding implements Unbinder {

    public ServicesFragment_ViewBinding(final ServicesFragment target, View source) {
        target.navigationView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_services_navigation_view, "field 'navigationView'", ServicesNavigationView.class);
        target.swipeRefreshLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_services_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.webView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_services_webview, "field 'webView'", WebView.class);
        View view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_services_back_button, "field 'backButton' and method 'onBackButtonPressed'");
        target.backButton = ButterKnifeUtils.castView(view, R.id.fragment_services_back_button, "field 'backButton'", Button.class);
        // The back button reuses onBackPressed, so a tap does nothing when the WebView has no
        // history.
        view.setOnClickListener(new ButterKnifeClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackPressed();
            }
        });
        target.loadingProgressBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_services_progressbar, "field 'loadingProgressBar'", ProgressBar.class);
    }
}
