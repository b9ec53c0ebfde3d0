/*
 * Fills every view field of TransactionsFragment from its inflated layout when the fragment calls
 * ButterKnife.bind in onViewCreated. Until then all ten fields are null, and bindEvents and
 * bindAdapter rely on this having run first.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class TransactionsFragment_ViewBinding implements Unbinder {
  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    // Each lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException naming the quoted field, which stops the fragment's view setup.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_transactions_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.withReceiptLayout = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_transactions_with_receipt_layout, "field 'withReceiptLayout'", ConstraintLayout.class);
    // The recycler view and progress bar use with-receipt layout ids, and the no-data views use
    // no-data layout ids. All are searched for from the fragment's root view, which findViewById
    // walks down through, so those layouts must sit inside fragment_playbacks_transactions.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_transactions_with_receipt_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.layout_transactions_with_receipt_progressbar, "field 'loadingProgressBar'", ProgressBar.class);
    target.startDateET = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_transactions_start_date_etext, "field 'startDateET'", EditText.class);
    target.endDateET = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_transactions_end_date_etext, "field 'endDateET'", EditText.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_transactions_no_data_layout, "field 'noDataLayout'", ConstraintLayout.class);
    target.noDataHeaderTV = Utils.findRequiredViewAsType(source, R.id.layout_no_data_with_icon_header_textview, "field 'noDataHeaderTV'", TextView.class);
    target.noDataBodyTV = Utils.findRequiredViewAsType(source, R.id.layout_no_data_with_icon_body_textview, "field 'noDataBodyTV'", TextView.class);
    target.noDataRedirectButton = Utils.findRequiredViewAsType(source, R.id.layout_no_data_with_icon_redirect_button, "field 'noDataRedirectButton'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
