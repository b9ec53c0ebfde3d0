/*
 * Wires MerchantFragment's SwipeRefreshLayout and WebView fields and its cancel button from the
 * inflated layout. ButterKnife.bind(this, view) finds this class by the target's name plus
 * "_ViewBinding".
 */
package com.lantabex.ui.main.navigation.merchant;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class MerchantFragment_ViewBinding implements Unbinder {

    public MerchantFragment_ViewBinding(final MerchantFragment target, View source) {
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_merchant_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_merchant_webview, "field 'webView'", WebView.class);
        View cancelButton = Utils.findRequiredView(source, R.id.fragment_merchant_cancel_button, "method 'onCancelClicked'");
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
