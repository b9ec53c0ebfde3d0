/*
 * Copies the date picked in a DatePickerDialog into the fragment's endDate, shows it in endDateET,
 * then reloads the data. The picker's zero-based month matches Calendar.MONTH directly, and
 * calendar fields other than year, month and day keep their values.
 */
package app.playbacks.tabs.transactions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import java.util.Calendar;

public class TransactionsEndDateListener implements DatePickerDialog.OnDateSetListener {

    public final TransactionsFragment fragment;

    public TransactionsEndDateListener(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        fragment.endDate.set(Calendar.YEAR, year);
        fragment.endDate.set(Calendar.MONTH, month);
        fragment.endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        fragment.bindDate(fragment.endDate, fragment.endDateET);

        fragment.reloadData();
    }
}
