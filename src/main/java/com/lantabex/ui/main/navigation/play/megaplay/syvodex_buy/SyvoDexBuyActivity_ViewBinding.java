package com.lantabex.ui.main.navigation.play.megaplay.syvodex_buy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.lantabex.R;

/**
 * Binds the activity's views by id; each lookup names the field it fills.
 */
public class SyvoDexBuyActivity_ViewBinding implements Unbinder {
    public SyvoDexBuyActivity_ViewBinding(SyvoDexBuyActivity target, View source) {
        // All four views must be present in activity_syvodex_buy, or c_2.b fails for the field
        // named in its message.
        target.webView = c_2.b(source, R.id.activity_syvodex_buy_webview, "field 'webView'", WebView.class);
        target.swipeRefreshLayout = c_2.b(source, R.id.activity_syvodex_buy_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = c_2.b(source, R.id.activity_syvodex_buy_progressbar, "field 'progressBar'", ProgressBar.class);
        target.toolbar = c_2.b(source, R.id.activity_syvodex_buy_toolbar, "field 'toolbar'", Toolbar.class);
    }
}
