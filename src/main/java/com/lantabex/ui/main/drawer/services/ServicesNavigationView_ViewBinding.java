/*
 * Looks up the two tab views of a ServicesNavigationView by id and stores them in its public
 * fields, throwing if either is missing. unbind clears both fields and its own target reference.
 */
package com.lantabex.ui.main.drawer.services;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class ServicesNavigationView_ViewBinding implements Unbinder {
    private ServicesNavigationView target;

    public ServicesNavigationView_ViewBinding(ServicesNavigationView target, View source) {
        this.target = target;
        // This must happen before init tags the views and sets their listeners, which is why init
        // binds right after inflating.
        target.sellLoadView = Utils.findRequiredView(source, R.id.navigation_services_sell_load, "field 'sellLoadView'");
        target.viewHistoryView = Utils.findRequiredView(source, R.id.navigation_services_view_history, "field 'viewHistoryView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicesNavigationView target = this.target;
        this.target = null;
        target.sellLoadView = null;
        target.viewHistoryView = null;
    }
}
