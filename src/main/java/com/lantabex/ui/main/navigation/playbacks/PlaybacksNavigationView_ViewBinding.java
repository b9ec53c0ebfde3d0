package com.lantabex.ui.main.navigation.playbacks;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.lantabex.R;

/**
 * Binds the three tab items as plain Views; each id must be in navigation_playbacks.
 */
public class PlaybacksNavigationView_ViewBinding implements Unbinder {
    public PlaybacksNavigationView_ViewBinding(PlaybacksNavigationView target, View source) {
        target.myAccountView = c_2.a(source, R.id.navigation_playbacks_my_account, "field 'myAccountView'");
        target.allMerchantsView = c_2.a(source, R.id.navigation_playbacks_all_merchants, "field 'allMerchantsView'");
        target.transactionsView = c_2.a(source, R.id.navigation_playbacks_transactions, "field 'transactionsView'");
    }
}
