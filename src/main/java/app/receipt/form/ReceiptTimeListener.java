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
     * Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE; the picker hour is 0 to 23.
     */
    public void onTimeSet(TimePicker timePicker, int i, int i2) {
        this.calendar.set(11, i);
        this.calendar.set(12, i2);
        // Date fields of the shared calendar are left untouched, so only the time part changes.
        this.activity.setTransactionTime(this.calendar);
    }
}
