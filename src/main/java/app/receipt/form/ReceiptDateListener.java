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
     * Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month arrives zero-based
     * from the picker, matching Calendar.
     */
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        this.calendar.set(1, i);
        this.calendar.set(2, i2);
        this.calendar.set(5, i3);
        // The shared calendar is mutated in place, so the activity sees the same instance it
        // passed in.
        this.activity.setTransactionDate(this.calendar);
    }
}
