/*
 * Binds the adapter's row holder: the constructor finds the required logo ImageView in the row and
 * stores it on the holder, and unbind does nothing, so the field stays set.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.my_account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class MyAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public MyAccountAdapter$ViewHolder_ViewBinding(MyAccountAdapter.ViewHolder target, View source) {
        super();
        target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.view_holder_playbacks_merchant_logo, "field 'merchantLogo'", ImageView.class);
    }
}
