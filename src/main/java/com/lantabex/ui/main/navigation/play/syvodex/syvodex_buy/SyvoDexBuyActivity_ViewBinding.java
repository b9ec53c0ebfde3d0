/*
 * Copies the four views of activity_syvodex_buy into the activity's public fields when
 * ButterKnife.bind runs, and nulls them again on unbind.
 */
package com.lantabex.ui.main.navigation.play.syvodex.syvodex_buy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class SyvoDexBuyActivity_ViewBinding implements Unbinder {
    private SyvoDexBuyActivity target;

    public SyvoDexBuyActivity_ViewBinding(SyvoDexBuyActivity target, View source) {
        this.target = target;
        // All four views must be present in activity_syvodex_buy, or the lookup fails for the field
        // named in its message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_syvodex_buy_webview, "field 'webView'", WebView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_syvodex_buy_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_syvodex_buy_progressbar, "field 'progressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_syvodex_buy_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Drops every view reference and then the target itself, so unbind suits a single call; a
        // second call would dereference the nulled target.
        target.webView = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
        target.toolbar = null;
        target = null;
    }
}
