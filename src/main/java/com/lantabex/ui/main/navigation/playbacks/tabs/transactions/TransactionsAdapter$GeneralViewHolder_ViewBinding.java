/*
 * Assigns the six views of a transaction row to the GeneralViewHolder fields when that holder
 * calls ButterKnife.bind, so onBindViewHolder can write into them right after the holder is
 * created.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

/**
 * Fills the transaction holder's fields.
 */
public class TransactionsAdapter$GeneralViewHolder_ViewBinding implements Unbinder {
  public TransactionsAdapter$GeneralViewHolder_ViewBinding(
      TransactionsAdapter.GeneralViewHolder target, View source) {
    // A missing id, or a view of another class, makes findRequiredViewAsType throw
    // IllegalStateException naming the quoted field, so a layout change stops row creation instead
    // of leaving a null field.
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_info_description, "field 'statusTV'", TextView.class);
    target.merchantNameTV = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_info_merchant_name, "field 'merchantNameTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_info_amount, "field 'amountTV'", TextView.class);
    target.timeUploadedTV = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_info_time_uploaded, "field 'timeUploadedTV'", TextView.class);
    target.availableDateTV = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_info_playback_range, "field 'availableDateTV'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_info_root_view, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
