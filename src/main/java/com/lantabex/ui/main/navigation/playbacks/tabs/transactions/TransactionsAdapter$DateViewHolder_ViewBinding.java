/*
 * Wires a date header row to its holder: it finds the date text, root layout and add-receipt
 * button in the inflated row and stores them on the DateViewHolder, so the holder's fields are
 * filled as soon as its constructor calls ButterKnife.bind.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class TransactionsAdapter$DateViewHolder_ViewBinding implements Unbinder {
  public TransactionsAdapter$DateViewHolder_ViewBinding(TransactionsAdapter.DateViewHolder target,
      View source) {
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_date_textview, "field 'dateTV'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_date_root_view, "field 'rootView'", ConstraintLayout.class);
    target.addReceiptButton = Utils.findRequiredViewAsType(source, R.id.view_holder_transaction_date_add_receipt_button, "field 'addReceiptButton'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
