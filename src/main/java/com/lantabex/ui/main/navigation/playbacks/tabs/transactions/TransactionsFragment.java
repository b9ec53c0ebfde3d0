/*
 * Lists transactions between a start and an end date in a swipe-to-refresh list backed by
 * TransactionsAdapter, with TransactionsPresenter doing the loading. onCreate makes the presenter.
 * onViewCreated then binds the views, attaches the presenter, sets up the date pickers and the
 * adapter, and requests page 0. onResume re-attaches the presenter, clears the list and requests
 * again. The startDate and endDate calendars are shared with the date-picker listeners and passed
 * on every load.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.transactions.TransactionItem;
import app.playbacks.tabs.transactions.TransactionsEndDateListener;
import app.playbacks.tabs.transactions.TransactionsNavigator;
import app.playbacks.tabs.transactions.TransactionsPresenter;
import app.playbacks.tabs.transactions.TransactionsStartDateListener;
import app.receipt.form.base.ReceiptFormMarker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TransactionsFragment extends Fragment implements ReceiptFormMarker
{
	public SwipeRefreshLayout swipeRefreshLayout;

	public ConstraintLayout withReceiptLayout;

	public RecyclerView recyclerView;

	public ProgressBar loadingProgressBar;

	public EditText startDateET;

	public EditText endDateET;

	public ConstraintLayout noDataLayout;

	public TextView noDataHeaderTV;

	public TextView noDataBodyTV;

	public Button noDataRedirectButton;

	/**
	 * Final, so the date listeners and every load share the same two Calendar objects; bindEvents
	 * overwrites their initial values.
	 */
	public final Calendar startDate = Calendar.getInstance(), endDate = Calendar.getInstance();

	public TransactionsPresenter presenter;

	public TransactionsAdapter adapter;

	/**
	 * Page passed to loadTransactions; within this class it is only ever reset to 0, by
	 * resetAdapter.
	 */
	public int pageIndex = 0;

	public boolean canLoadMore = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_playbacks_transactions, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TransactionsNavigator navigator = new TransactionsNavigator(this);
		// Keeps a presenter that is already set, so a second onCreate on this instance does not
		// replace it.
		if (presenter == null)
		{
			presenter = new TransactionsPresenter(navigator);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		ButterKnife.bind(this, view);

		// Attaching comes before the date and adapter setup, and the first load is requested only
		// after the adapter exists.
		presenter.attachView(this);
		bindEvents();
		bindAdapter();

		presenter.loadTransactions(0, startDate, endDate);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Re-attaches the presenter to this fragment on every resume. resetAdapter sets pageIndex
		// to 0, so the load below starts from the first page.
		presenter.detachView();
		presenter.attachView(this);
		resetAdapter();
		presenter.loadTransactions(pageIndex, startDate, endDate);
	}

	public final void reloadData()
	{
		if (presenter == null)
		{
			return;
		}

		resetAdapter();
		presenter.loadTransactions(pageIndex, startDate, endDate);
	}

	public final void resetAdapter()
	{
		// Before bindAdapter() has run there is nothing to clear, and canLoadMore stays
		// untouched.
		if (adapter == null)
		{
			return;
		}

		pageIndex = 0;
		canLoadMore = true;
		List<TransactionItem> items = adapter.items;
		if (items != null)
		{
			// The list is emptied and then dropped, so getItemCount returns 0 until a later load
			// sets a new list.
			items.clear();
			adapter.items = null;
			adapter.notifyDataSetChanged();
		}
	}

	public void onRefreshClick(View v)
	{
		swipeRefreshLayout.setRefreshing(true);
		presenter.loadTransactions(pageIndex, startDate, endDate);
	}

	public void onRedirectClick(View v)
	{
		presenter.navigator.openReceiptInfo();
	}

	private void bindEvents()
	{
		DatePickerDialog.OnDateSetListener startDateEvent = new TransactionsStartDateListener(this);
		final Calendar defaultStartDate = Calendar.getInstance();
		// The earliest selectable start date is 13 months before bindEvents runs, and it is also
		// the initial start date.
		defaultStartDate.add(Calendar.MONTH, -13);
		startDate.setTime(defaultStartDate.getTime());
		bindDate(startDate, startDateET);
		startDateET.setOnClickListener(view -> {
			DatePickerDialog startDateDialog = new DatePickerDialog(getActivity(), startDateEvent, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
			startDateDialog.getDatePicker().setMinDate(defaultStartDate.getTimeInMillis());
			// Bounds are read when the dialog opens, so a start date can't be picked after the
			// current end date. The end picker likewise can't go before the start date or past the
			// present.
			startDateDialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
			startDateDialog.show();
		});
		// No input type and no touch focus keep the keyboard away, so the field only reacts to
		// clicks that open the picker.
		startDateET.setInputType(InputType.TYPE_NULL);
		startDateET.setFocusableInTouchMode(false);

		DatePickerDialog.OnDateSetListener endDateEvent = new TransactionsEndDateListener(this);
		endDate.setTime(Calendar.getInstance().getTime());
		bindDate(endDate, endDateET);
		endDateET.setOnClickListener(view -> {
			DatePickerDialog endDateDialog = new DatePickerDialog(getActivity(), endDateEvent, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
			endDateDialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
			endDateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
			endDateDialog.show();
		});
		endDateET.setInputType(InputType.TYPE_NULL);
		endDateET.setFocusableInTouchMode(false);

		// Shows the spinner for the first load started in onViewCreated; a pull-to-refresh calls
		// reloadData, which restarts from page 0.
		swipeRefreshLayout.setRefreshing(true);
		swipeRefreshLayout.setOnRefreshListener(this::reloadData);
	}

	private void bindAdapter()
	{
		adapter = new TransactionsAdapter();

		adapter.addReceiptListener = () -> presenter.navigator.openReceiptInfo();

		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		SharedPreferences preferences = getActivity().getSharedPreferences("TransactionsFragmentPreferences", Context.MODE_PRIVATE);
		// The prompt is skipped once this file's flag is true; the same file and key names are
		// passed to showPromptDialog.
		if (!preferences.getBoolean("TRANSACTIONS_DO_NOT_SHOW_AGAIN", false))
		{
			AppUtils.showPromptDialog(getActivity(), true,
					getString(R.string.label_receipt_upload_header_popup),
					getString(R.string.spiel_receipt_upload_popup),
					"TransactionsFragmentPreferences",
					"TRANSACTIONS_DO_NOT_SHOW_AGAIN");
		}
	}

	public final void bindDate(Calendar date, EditText view)
	{
		// Formats as two-digit month, two-digit day and four-digit year, then clears any error
		// shown on the field once it holds text.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		view.setText(sdf.format(date.getTime()));
		if (!view.getText().toString().isEmpty())
		{
			view.setError(null);
		}
	}
}
