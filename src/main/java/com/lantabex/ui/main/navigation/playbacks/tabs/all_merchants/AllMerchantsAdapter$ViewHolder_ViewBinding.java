/*
 * Looks up a merchant row's logo and link icon ImageViews by id and stores them in the
 * ViewHolder's public fields, failing if either is missing; unbind clears only the stored holder
 * reference.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class AllMerchantsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllMerchantsAdapter.ViewHolder target;

    public AllMerchantsAdapter$ViewHolder_ViewBinding(AllMerchantsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.view_holder_playbacks_merchant_logo, "field 'merchantLogo'", ImageView.class);
        target.linkIcon = Utils.findRequiredViewAsType(source, R.id.view_holder_playbacks_link_icon, "field 'linkIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }

}
