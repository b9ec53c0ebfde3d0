/*
 * Finds the view_error_spiel TextView in the inflated layout and stores it as spielTV on the
 * RabbitErrorView. unbind clears that field and its own target reference.
 */
package com.lantabex.ui.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class RabbitErrorView_ViewBinding implements Unbinder {
    private RabbitErrorView target;

    public RabbitErrorView_ViewBinding(RabbitErrorView rabbitErrorView, View view) {
        this.target = rabbitErrorView;
        rabbitErrorView.spielTV = Utils.findRequiredViewAsType(view, R.id.view_error_spiel, "field 'spielTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RabbitErrorView target = this.target;
        this.target = null;
        // The view's setText must not be called after this point, because spielTV is now null.
        target.spielTV = null;
    }
}
