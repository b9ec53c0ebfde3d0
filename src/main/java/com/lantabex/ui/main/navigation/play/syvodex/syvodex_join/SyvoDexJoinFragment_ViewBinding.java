/*
 * Binds the join fragment's swipe-refresh layout and PIN field into its public fields, and turns
 * clicks on the submit and purchase buttons into calls to onSubmitClicked and onPurchasePinClick.
 * The button views are kept in fields only so that unbind can remove their listeners. unbind
 * clears every reference it set, so it suits a single call.
 */
package com.lantabex.ui.main.navigation.play.syvodex.syvodex_join;

import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class SyvoDexJoinFragment_ViewBinding implements Unbinder {
    private SyvoDexJoinFragment target;
    private View submitButton;
    private View purchaseButton;

    public SyvoDexJoinFragment_ViewBinding(SyvoDexJoinFragment target, View source) {
        this.target = target;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_syvodex_join_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.syvoDexPinET = Utils.findRequiredViewAsType(source, R.id.fragment_syvodex_join_pin_etext, "field 'syvoDexPinET'", EditText.class);
        View view;
        // Both buttons must exist in the layout; findRequiredView is given the method name used in its error
        // message.
        view = Utils.findRequiredView(source, R.id.fragment_syvodex_join_submit_pin_button, "method 'onSubmitClicked'");
        submitButton = view;
        // DebouncingOnClickListener drops further clicks until the first one has been handled, so
        // a double tap does not open two confirmation dialogs or run onPurchasePinClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_syvodex_join_purchase_pin_button, "method 'onPurchasePinClick'");
        purchaseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPurchasePinClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        target.swipeRefreshLayout = null;
        target.syvoDexPinET = null;
        // Removing the listeners matters because each one captures target and would otherwise keep
        // the fragment reachable from its buttons.
        submitButton.setOnClickListener(null);
        submitButton = null;
        purchaseButton.setOnClickListener(null);
        purchaseButton = null;
        target = null;
    }
}
