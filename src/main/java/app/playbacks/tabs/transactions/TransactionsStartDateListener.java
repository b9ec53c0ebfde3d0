/*
 * Copies the date picked in a DatePickerDialog into the fragment's startDate, shows it in
 * startDateET, then reloads the data. The picker's zero-based month matches Calendar.MONTH
 * directly, and calendar fields other than year, month and day keep their values.
 */
package app.playbacks.tabs.transactions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import java.util.Calendar;

public class TransactionsStartDateListener implements DatePickerDialog.OnDateSetListener {

    public final TransactionsFragment fragment;

    public TransactionsStartDateListener(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        fragment.startDate.set(Calendar.YEAR, year);
        fragment.startDate.set(Calendar.MONTH, month);
        fragment.startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        fragment.bindDate(fragment.startDate, fragment.startDateET);

        fragment.reloadData();
    }
}
