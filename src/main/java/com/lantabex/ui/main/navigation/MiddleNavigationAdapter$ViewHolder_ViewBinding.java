/*
 * Fills a MiddleNavigationAdapter.ViewHolder's icon and category label from the row by id, failing
 * if either view is missing or has another type. unbind clears both fields and then its target.
 */
package com.lantabex.ui.main.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class MiddleNavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MiddleNavigationAdapter.ViewHolder target;

    public MiddleNavigationAdapter$ViewHolder_ViewBinding(MiddleNavigationAdapter.ViewHolder target, View source) {
        this.target = target;
        target.icon = Utils.findRequiredViewAsType(source, R.id.view_holder_navigation_item_icon, "field 'icon'", ImageView.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.view_holder_navigation_item_category, "field 'category'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fields are cleared through target before the reference itself is dropped.
        target.icon = null;
        target.category = null;
        target = null;
    }
}
