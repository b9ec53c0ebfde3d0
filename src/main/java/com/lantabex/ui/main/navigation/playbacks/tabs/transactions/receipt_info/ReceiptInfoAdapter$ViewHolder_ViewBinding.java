/*
 * Fills the three view fields of a ReceiptInfoAdapter.ViewHolder from a receipt dropdown row and
 * later clears them. The constructor looks up each view by id under the row's root view and checks
 * its type. ButterKnife throws if an id is absent or a type does not match, and the quoted text
 * names the field in that error. unbind sets the fields and the stored target back to null.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class ReceiptInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReceiptInfoAdapter.ViewHolder target;

    public ReceiptInfoAdapter$ViewHolder_ViewBinding(ReceiptInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.view_holder_receipt_dropdown_merchant_logo, "field 'merchantLogo'", ImageView.class);
        target.merchantNameTV = Utils.findRequiredViewAsType(source, R.id.view_holder_receipt_dropdown_merchant_name, "field 'merchantNameTV'", TextView.class);
        target.categoryTV = Utils.findRequiredViewAsType(source, R.id.view_holder_receipt_dropdown_category_value, "field 'categoryTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder's fields are cleared through target first, because the last step nulls target
        // itself.
        target.merchantLogo = null;
        target.merchantNameTV = null;
        target.categoryTV = null;
        this.target = null;
    }
}
