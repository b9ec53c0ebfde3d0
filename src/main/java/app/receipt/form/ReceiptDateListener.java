/*
 * Writes a date picked in a date picker dialog into the stored Calendar and hands that Calendar to
 * the receipt info activity. The time fields already in the Calendar are kept.
 */
package app.receipt.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info.ReceiptInfoActivity;

import java.util.Calendar;

public class ReceiptDateListener implements DatePickerDialog.OnDateSetListener {
    public final ReceiptInfoActivity activity;
    public final Calendar calendar;

    public ReceiptDateListener(ReceiptInfoActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    /**
     * The month arrives zero-based from the picker, matching Calendar.
     */
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Only year, month and day are set, so any hour and minute already in this Calendar stay
        // as they were.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.activity.setTransactionDate(this.calendar);
    }
}
