package com.lantabex.ui.main.navigation.play.megaplay.syvodex_join;

import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.lantabex.R;

/**
 * Binds the PIN field and wires the submit and purchase buttons to their handlers.
 */
public class SyvoDexJoinFragment_ViewBinding implements Unbinder {
    public SyvoDexJoinFragment_ViewBinding(SyvoDexJoinFragment target, View source) {
        target.swipeRefreshLayout = c_2.b(source, R.id.fragment_syvodex_join_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.syvoDexPinET = c_2.b(source, R.id.fragment_syvodex_join_pin_etext, "field 'syvoDexPinET'", EditText.class);
        View view;
        // Both buttons must exist in the layout; c_2.a is given the method name used in its error
        // message.
        view = c_2.a(source, R.id.fragment_syvodex_join_submit_pin_button, "method 'onSubmitClicked'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onSubmitClicked();
            }
        });
        view = c_2.a(source, R.id.fragment_syvodex_join_purchase_pin_button, "method 'onPurchasePinClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onPurchasePinClick();
            }
        });
    }
}
