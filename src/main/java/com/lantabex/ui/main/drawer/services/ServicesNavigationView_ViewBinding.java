package com.lantabex.ui.main.drawer.services;

import android.view.View;

import butterknife.Unbinder;

import app.binding.ButterKnifeUtils;

import com.lantabex.R;

public class ServicesNavigationView_ViewBinding implements Unbinder {

    /**
     * Both tab views are required; inflating a layout without either id fails here.
     */
    public ServicesNavigationView_ViewBinding(ServicesNavigationView target, View source) {
        target.sellLoadView = ButterKnifeUtils.findRequiredView(source, R.id.navigation_services_sell_load, "field 'sellLoadView'");
        target.viewHistoryView = ButterKnifeUtils.findRequiredView(source, R.id.navigation_services_view_history, "field 'viewHistoryView'");
    }
}
