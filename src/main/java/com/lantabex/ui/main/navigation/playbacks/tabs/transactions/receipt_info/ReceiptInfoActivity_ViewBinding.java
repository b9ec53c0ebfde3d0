/*
 * Connects ReceiptInfoActivity to its layout. The constructor looks up each view by id in source,
 * casts it and stores it in the activity's matching field, then sets debounced click listeners
 * that call the activity's submit, camera and gallery handlers. unbind nulls those fields and the
 * stored activity, so calls must follow the order of constructor first and then at most one
 * unbind.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class ReceiptInfoActivity_ViewBinding implements Unbinder
{
    /**
     * Held only until unbind, which clears it and uses null to detect a second call.
     */
    private ReceiptInfoActivity target;

    /**
     * Each lookup throws, naming the field or method, when the id is missing or the view has
     * another type, so the layout must contain every id used here.
     */
    @UiThread
    public ReceiptInfoActivity_ViewBinding(ReceiptInfoActivity target, View source)
    {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.amountET = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_amount_etext, "field 'amountET'", EditText.class);
        target.transactionIdET = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_transaction_id_etext, "field 'transactionIdET'", EditText.class);
        target.transactionDateET = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_transaction_date_etext, "field 'transactionDateET'", EditText.class);
        target.transactionTimeET = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_transaction_time_etext, "field 'transactionTimeET'", EditText.class);
        target.leaderboardSelectET = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_select_leaderboard_etext, "field 'leaderboardSelectET'", EditText.class);
        target.rootGroup = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_root_view_group, "field 'rootGroup'", Group.class);
        target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_attach_receipt_filename, "field 'fileNameTV'", TextView.class);
        // The submit button is found once as a plain View for its listener and then cast for the
        // field.
        View view = Utils.findRequiredView(source, R.id.activity_receipt_info_submit_button, "field 'submitButton' and method 'onSubmitClicked'");
        target.submitButton = Utils.castView(view, R.id.activity_receipt_info_submit_button, "field 'submitButton'", Button.class);
        // DebouncingOnClickListener ignores further clicks until the UI thread re-enables it after
        // the current one, so a quick double tap calls onSubmitClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onSubmitClicked();
            }
        });
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_progressbar, "field 'loadingProgressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_toolbar, "field 'toolbar'", Toolbar.class);
        target.receiptImage = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_image, "field 'receiptImage'", ImageView.class);

        // The camera and gallery buttons have no field; only their listeners are set, reusing the
        // local view variable.
        view = Utils.findRequiredView(source, R.id.activity_receipt_info_take_receipt_photo_button, "method 'onPickFromCameraClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onPickFromCameraClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_receipt_info_attach_receipt_button, "method 'onPickFromGalleryClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onPickFromGalleryClicked(view);
            }
        });
    }

    /**
     * Nulls every bound field so the activity no longer holds its views; the click listeners on
     * the views themselves stay set.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.amountET = null;
        target.transactionIdET = null;
        target.transactionDateET = null;
        target.transactionTimeET = null;
        target.leaderboardSelectET = null;
        target.rootGroup = null;
        target.fileNameTV = null;
        target.submitButton = null;
        target.loadingProgressBar = null;
        target.toolbar = null;
        target.receiptImage = null;

        target = null;
    }
}
