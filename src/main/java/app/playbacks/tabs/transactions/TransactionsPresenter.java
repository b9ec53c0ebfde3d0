/*
 * Fetches pages of wallet transactions for a date range, groups each page by day and feeds the
 * result to the attached TransactionsFragment's adapter, appending later pages to what is shown.
 * loadTransactions sends the request; onTransactionsLoaded builds a flat list of date headers and
 * payment items, merges it into the adapter and adds a TransactionsScrollListener that asks for
 * the next page, while an empty page switches to the no-data layout. Fragment fields such as
 * canLoadMore, pageIndex and the date calendars are shared with the scroll and date listeners.
 * attachView must run before loadTransactions, since it creates the disposable container.
 */
package app.playbacks.tabs.transactions;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsAdapter;
import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import app.auth.contract.AuthContract;
import app.model.Payment;
import app.mvp.ViewCallback;
import app.network.ApiClient;
import app.receipt.form.base.ReceiptFormMarker;
import app.transactions.LabeledItem;
import app.transactions.ReferenceTransactionItem;
import app.transactions.TextTransactionItem;
import app.transactions.TransactionItem;
import app.transactions.TransactionPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TransactionsPresenter implements ViewCallback {

    public CompositeDisposable disposables;

    public AuthContract service;

    public ReceiptFormMarker view;
    public TransactionsNavigator navigator;

    public TransactionsPresenter(TransactionsNavigator navigator) {
        // service comes from TransactionsPresenterMembersInjector here, before any load can use
        // it.
        LantaBexApplication.appComponent.transactionsPresenterInjector.injectMembers(this);
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object viewCallback) {
        view = (ReceiptFormMarker) viewCallback;
        // A new container per attach, because the one disposed in detachView would dispose
        // anything added later at once.
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        view = null;

        if (disposables != null) {
            // Cancels pending loads so their handlers do not cast the cleared view.
            disposables.dispose();
            disposables = null;
        }
    }

    public void loadTransactions(int page, Calendar startDate, Calendar endDate) {

        // The start bound is midnight at the start of startDate's day, followed by the default
        // zone's offset from XXX, such as +02:00, or Z for UTC.
        String tformat = "'T'00:00:00.000XXX";
        String format = "yyyy-MM-dd" + tformat;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        String beginTransactionAt = sdf.format(startDate.getTime());

        // The end bound is the last millisecond of endDate's day, so the range covers both whole
        // days whatever times the calendars hold.
        format = "yyyy-MM-dd'T'23:59:59.999XXX";
        sdf = new SimpleDateFormat(format, Locale.US);
        String endTransactionAt = sdf.format(endDate.getTime());

        // Each request asks for 20 items, the same step the scroll listener adds to pageIndex.
        disposables.add(
            ((ApiClient) service).walletApi
                .getTransactions(page, 20,
                    beginTransactionAt, endTransactionAt, "-transaction_at")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTransactionsLoaded, this::onLoadError));
    }

    public final void onTransactionsLoaded(TransactionPage page) {

        TransactionsFragment fragment = (TransactionsFragment) view;
        // Both loading indicators stop whether or not the page holds items.
        fragment.swipeRefreshLayout.setRefreshing(false);

        fragment.loadingProgressBar.setVisibility(View.GONE);

        // Re-enables paging for the scroll listeners now that this request has finished, even when
        // page is null.
        fragment.canLoadMore = true;

        if (page != null) {

            List<Payment> transactions = page.getItems();

            // Null or empty item lists take the no-data branch below.
            if (transactions != null && transactions.size() > 0) {

                fragment.withReceiptLayout.setVisibility(View.VISIBLE);
                fragment.noDataLayout.setVisibility(View.GONE);

                List<LabeledItem> items = new ArrayList<>();
                for (Payment payment: transactions) {

                    Date loadedDate;
                    String fmt = "yyyy-MM-dd";
                    DateFormat dateFormat = new SimpleDateFormat(fmt, Locale.ENGLISH);

                    String date = payment.getTransactionAt();
                    String label = "";

                    if (!TextUtils.isEmpty(date)) {

                        try {

                            // parse reads from the start and ignores trailing text, so a full
                            // timestamp still yields its day; on failure the label stays blank and
                            // such payments share one group.
                            loadedDate = dateFormat.parse(date);
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
                            // The label reads as day, full English month name and year, and
                            // doubles as the grouping key.
                            label = sdf.format(loadedDate);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    items.add(new LabeledItem(payment, label));
                }

                // LinkedHashMap keeps groups in the order their first payment appears, and
                // payments keep their order inside a group: labels X, Y, X give header X, first
                // and third payments, header Y, second payment.
                Map<String, List<LabeledItem>> dateGroups = new LinkedHashMap<>();
                for (LabeledItem item: items) {
                    String key = item.label;
                    if (dateGroups.containsKey(key)) {
                        dateGroups.get(key).add(item);
                    } else {
                        ArrayList<LabeledItem> list = new ArrayList<>();
                        list.add(item);
                        dateGroups.put(key, list);
                    }
                }

                List<TransactionItem> joinedItems = new ArrayList<>();
                for (String key: dateGroups.keySet()) {

                    // Each group opens with a header item carrying the label as its text.
                    TextTransactionItem textItem = new TextTransactionItem();
                    textItem.text = key;
                    joinedItems.add(textItem);

                    for (LabeledItem lItem: dateGroups.get(key)) {
                        ReferenceTransactionItem refItem = new ReferenceTransactionItem();
                        refItem.reference = lItem;
                        joinedItems.add(refItem);
                    }
                }

                TransactionsAdapter adapter = fragment.adapter;
                List<TransactionItem> adapterItems = adapter.items;
                // A null adapter list simply takes the new items.
                if (adapterItems == null) {
                    adapter.items = joinedItems;
                } else {

                    // append the new page to the shown items, skipping date headers that are already shown
                    List<TransactionItem> compositeItems = new ArrayList<>(adapterItems);
                    List<TextTransactionItem> textItems = new ArrayList<>();
                    // Collects the headers already shown; type 0 items are treated as headers and
                    // type 1 items as payment references.
                    for (TransactionItem item: compositeItems) {
                        if (item.getType() == 0)
                            textItems.add((TextTransactionItem) item);
                    }
                    // Example: shown header X with payment a, new page header X, b, header Y, c
                    // gives header X, a, b, header Y, c. Items of any other type are not copied.
                    for (TransactionItem item: joinedItems) {
                        switch (item.getType()) {

                            case (0): {
                                TextTransactionItem textItem = (TextTransactionItem) item;
                                boolean isDuplicate = false;
                                for (TextTransactionItem ti: textItems) {
                                    // Headers match by their text, the formatted day label.
                                    if (ti.text.equals(textItem.text)) {
                                        isDuplicate = true;
                                        break;
                                    }
                                }
                                if (!isDuplicate)
                                    compositeItems.add(item);
                                break;
                            }
                            case (1):
                                compositeItems.add(item);
                                break;
                        }
                    }
                    adapter.items = compositeItems;
                }

                // Redraws the whole list, since items may have been appended or replaced.
                adapter.notifyDataSetChanged();

                // A new listener is added for each loaded page and is never removed, so earlier
                // listeners keep running. Only the canLoadMore flag stops them from loading
                // twice.
                fragment.recyclerView.addOnScrollListener(new TransactionsScrollListener(fragment, page));

            } else {

                // No items: hide the list, show the no-data layout and wire its button to the
                // fragment's redirect handler.
                fragment.withReceiptLayout.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.noDataRedirectButton.setVisibility(View.VISIBLE);

                fragment.noDataRedirectButton.setOnClickListener(view -> fragment.onRedirectClick(view));
                fragment.noDataRedirectButton.setText(R.string.no_data_transactions_button_label);
                fragment.noDataHeaderTV.setText(fragment.getString(R.string.no_data_transactions_header));
                fragment.noDataBodyTV.setText(fragment.getString(R.string.no_data_transactions_body));
            }

        }
    }

    public final void onLoadError(Throwable err) {

        TransactionsFragment fragment = (TransactionsFragment) view;
        // The spinner and the paging bar stop. canLoadMore stays cleared: pageIndex already
        // names the failed page, so Retry (or a pull to refresh) loads it again first.
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.loadingProgressBar.setVisibility(View.GONE);

        // The Snackbar anchors on the swipe layout and is not stored on the fragment.
        Snackbar snackbar = Snackbar.make(fragment.swipeRefreshLayout,
            "Failed to load transactions. Please try again.",
            Snackbar.LENGTH_LONG);

        // Retry goes to the fragment's refresh handler.
        snackbar.setAction("Retry", view -> fragment.onRefreshClick(view));
        snackbar.show();
    }
}
