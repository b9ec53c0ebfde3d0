/*
 * Binds TermsAndConditionsActivity's web view, toolbar and swipe-refresh layout by id into its
 * public fields. It registers no click handlers.
 */
package com.lantabex.ui.register.termsandconditions;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup fails if its id is missing or has the wrong view type.
     */
    public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_terms_and_conditions_webview, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_terms_and_conditions_toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_terms_and_conditions_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nothing is released; the activity keeps its view references.
     */
    public void unbind() {
    }
}
