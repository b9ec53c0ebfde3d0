/*
 * Requests the next page of transactions when the user scrolls down to the end of the list,
 * judging from the total count in the page it was built with. It shares canLoadMore, pageIndex,
 * the date calendars and the presenter with the fragment, and clears canLoadMore before loading so
 * one scroll triggers one request.
 */
package app.playbacks.tabs.transactions;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import app.transactions.TransactionPage;

public class TransactionsScrollListener extends RecyclerView.OnScrollListener {

    public final TransactionPage page;
    public final TransactionsFragment fragment;

    public TransactionsScrollListener(TransactionsFragment fragment,
                                      TransactionPage page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Only downward scrolls page; upward scrolls and callbacks with dy of 0 are ignored.
        if (dy > 0) {

            // The list must use a LinearLayoutManager or this cast throws.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            // Paging happens once the last visible item reaches the end of the list, and only
            // while canLoadMore is set.
            if (fragment.canLoadMore
                && firstVisibleItem + visibleItemCount >= totalItemCount) {

                // Example: count 45 with pageIndex 20 gives 45 > 40, so pageIndex moves to 40 and
                // that page loads; next time 45 > 60 fails.
                boolean hasNextPage = page.getCount() > fragment.pageIndex + 20;

                // Cleared even when no page is left, so paging stays off until canLoadMore is set
                // again.
                fragment.canLoadMore = false;

                if (hasNextPage) {
                    fragment.swipeRefreshLayout.setRefreshing(true);
                    fragment.loadingProgressBar.setVisibility(View.VISIBLE);
                    fragment.pageIndex += 20;

                    fragment.presenter.loadTransactions(
                        fragment.pageIndex, fragment.startDate, fragment.endDate);
                }
            }
        }
    }
}
