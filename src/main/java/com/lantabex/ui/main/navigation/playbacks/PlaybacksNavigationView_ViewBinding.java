/*
 * Looks up the three tab item views in navigation_playbacks as plain Views, stores them in the
 * navigation view's fields and clears them on unbind. Plain lookups suffice because the items are
 * only tagged, clicked and marked selected. rootView is not touched here, since init assigns it
 * itself.
 */
package com.lantabex.ui.main.navigation.playbacks;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class PlaybacksNavigationView_ViewBinding implements Unbinder {
    private PlaybacksNavigationView target;

    public PlaybacksNavigationView_ViewBinding(PlaybacksNavigationView target, View source) {
        this.target = target;
        target.myAccountView = Utils.findRequiredView(source, R.id.navigation_playbacks_my_account, "field 'myAccountView'");
        target.allMerchantsView = Utils.findRequiredView(source, R.id.navigation_playbacks_all_merchants, "field 'allMerchantsView'");
        target.transactionsView = Utils.findRequiredView(source, R.id.navigation_playbacks_transactions, "field 'transactionsView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        target.myAccountView = null;
        target.allMerchantsView = null;
        target.transactionsView = null;
        this.target = null;
    }
}
