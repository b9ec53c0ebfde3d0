/*
 * Connects a ServicesFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's public fields, and wires the back button to the fragment's
 * onBackPressed. unbind reverses this by clearing those fields and the button's click listener.
 */
package com.lantabex.ui.main.drawer.services;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class ServicesFragment_ViewBinding implements Unbinder {
    private ServicesFragment target;
    /**
     * Kept separately so unbind can remove the click listener after the fragment's backButton
     * field has been cleared.
     */
    private View backButtonView;

    public ServicesFragment_ViewBinding(final ServicesFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and it
        // names the field in the message.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.fragment_services_navigation_view, "field 'navigationView'", ServicesNavigationView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_services_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_services_webview, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.fragment_services_back_button, "field 'backButton' and method 'onBackButtonPressed'");
        backButtonView = view;
        target.backButton = Utils.castView(view, R.id.fragment_services_back_button, "field 'backButton'", Button.class);
        // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double
        // tap steps back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackPressed();
            }
        });
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_services_progressbar, "field 'loadingProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before the fragment's view
        // fields are cleared.
        ServicesFragment target = this.target;
        this.target = null;
        target.navigationView = null;
        target.swipeRefreshLayout = null;
        target.webView = null;
        target.backButton = null;
        target.loadingProgressBar = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
