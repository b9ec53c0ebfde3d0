/*
 * Writes the hour and minute picked in a time picker dialog into the stored Calendar and hands it
 * to the receipt info activity. The date fields are left as they are.
 */
package app.receipt.form;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info.ReceiptInfoActivity;

import java.util.Calendar;

public class ReceiptTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ReceiptInfoActivity activity;
    public final Calendar calendar;

    public ReceiptTimeListener(ReceiptInfoActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    /**
     * The picker hour is 0 to 23.
     */
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // HOUR_OF_DAY takes the 24-hour value directly, so 21:05 sets hour 21 without a separate
        // AM_PM field.
        this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.calendar.set(Calendar.MINUTE, minute);
        this.activity.setTransactionTime(this.calendar);
    }
}
