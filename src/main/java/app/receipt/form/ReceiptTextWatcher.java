package app.receipt.form;

import android.text.Editable;
import android.text.TextWatcher;

import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info.ReceiptInfoActivity;

/**
 * Forwards every edit of the receipt text field to the adapter's filter as a full string.
 */
public class ReceiptTextWatcher implements TextWatcher {
    public final ReceiptInfoActivity activity;

    public ReceiptTextWatcher(ReceiptInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Runs on each keystroke and passes the whole current text, not just the changed range.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.activity.adapter.filter(charSequence.toString());
    }

    public void afterTextChanged(Editable editable) {
    }
}
