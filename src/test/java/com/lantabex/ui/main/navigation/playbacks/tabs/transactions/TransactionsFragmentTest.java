/*
 * Tests the Transactions tab: its ordered list, paging on scroll, filtering by start and end date,
 * reloading after pause and resume, and the failure snackbar. listed reads the adapter's items and
 * keeps only reference entries. pick sets a date through the real date picker dialog, so each
 * filter change runs through the fragment's own listeners.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.transactions.ReferenceTransactionItem;
import app.transactions.TransactionItem;

import static org.junit.Assert.assertEquals;

public class TransactionsFragmentTest extends PlaybacksTestBase {

    private TransactionsFragment openTransactions() {
        openPlaybacks();
        click(main.findViewById(R.id.navigation_playbacks_transactions));
        TransactionsFragment tab = shown(TransactionsFragment.class);
        // Items stay null until the first load is bound, so both conditions are needed.
        await(() -> !tab.swipeRefreshLayout.isRefreshing() && tab.adapter.items != null);
        return tab;
    }

    /** The ids of the transactions listed, top to bottom. */
    private static List<String> listed(TransactionsFragment tab) {
        List<String> ids = new ArrayList<>();
        // A null item list, as before the first load, yields an empty list instead of failing.
        for (TransactionItem item : tab.adapter.items == null ? new ArrayList<TransactionItem>() : tab.adapter.items) {
            if (item instanceof ReferenceTransactionItem) ids.add(((ReferenceTransactionItem) item).reference.item.id);
        }
        return ids;
    }

    private static void pick(EditText field, LocalDate date) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so March (month value 3) is passed as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listsNewestFirstPagesOnScrollAndFiltersByThePickedDates() {
        TransactionsFragment tab = openTransactions();
        List<String> first = listed(tab);
        assertEquals(20, first.size());
        // The order follows time, not id: t-4 comes before t-3.
        assertEquals(List.of("t-1", "t-2", "t-4", "t-3", "t-5", "t-6"), first.subList(0, 6));

        // 23 fall within the default 13 months: scrolling to the end loads the other 3.
        await(() -> {
            // Each try scrolls far past the end to ask for the next page, and repeats until all 23
            // are in.
            tab.recyclerView.scrollBy(0, 100000);
            return listed(tab).size() == 23;
        });
        assertEquals("t-7", listed(tab).get(22));

        LocalDate today = LocalDate.now();
        pick(tab.startDateET, today.minusDays(4));
        pick(tab.endDateET, today.minusDays(1));
        // With the end set to yesterday, t-1 drops out and three remain.
        await(() -> listed(tab).equals(List.of("t-2", "t-4", "t-3")));
    }

    @Test
    public void keepsLoadingAfterPauseAndResumeAndSaysWhenALoadFails() {
        TransactionsFragment tab = openTransactions();
        controller.pause().resume();
        await(() -> !tab.swipeRefreshLayout.isRefreshing() && tab.adapter.items != null);
        // The same first page of 20 comes back after resume.
        assertEquals(20, listed(tab).size());

        pick(tab.startDateET, LocalDate.now().minusDays(4));
        // Only a start date is set, so t-1 is kept under the default end.
        await(() -> listed(tab).equals(List.of("t-1", "t-2", "t-4", "t-3")));

        backend.stop();
        pick(tab.startDateET, LocalDate.now().minusDays(30));
        // With the backend stopped, the new range fails to load and the snackbar says so.
        await(() -> "Failed to load transactions. Please try again.".equals(snackbarText(main)));
        // A failed pull to refresh stops its spinner.
        pullToRefresh(tab.swipeRefreshLayout);
        await(() -> !tab.swipeRefreshLayout.isRefreshing());
    }
}
