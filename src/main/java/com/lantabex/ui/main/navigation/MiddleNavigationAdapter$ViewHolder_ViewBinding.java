package com.lantabex.ui.main.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ButterKnifeUtils;

import com.lantabex.R;

public class MiddleNavigationAdapter$ViewHolder_ViewBinding implements Unbinder {

    public MiddleNavigationAdapter$ViewHolder_ViewBinding(MiddleNavigationAdapter.ViewHolder target, View source) {
        // Both views are required, so a row layout without either id fails at bind time.
        target.icon = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_holder_navigation_item_icon, "field 'icon'", ImageView.class);
        target.category = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_holder_navigation_item_category, "field 'category'", TextView.class);
    }
}
