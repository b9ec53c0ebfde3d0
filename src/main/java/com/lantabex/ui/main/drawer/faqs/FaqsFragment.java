/*
 * Loads every FAQ page through FaqsPresenter and shows the collected entries in a FaqsAdapter.
 * During one load pass, items buffers the entries from each page, and pageOffset holds the offset
 * last requested. onFaqsLoaded appends each page and asks for the next one 20 further on while the
 * reported count is greater than the offset. Once the offset reaches the count, it stops the
 * spinner, hands the buffer to the adapter (replacing or appending) and drops the buffer. A swipe
 * clears everything and starts again from offset 0. onDestroyView detaches the presenter and
 * clears the list.
 */
package com.lantabex.ui.main.drawer.faqs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;

import app.ui.drawer.faqs.FaqsPresenter;
import app.di.scope.ScopeMarker;
import app.model.FaqEntry;
import app.model.FaqPage;

import java.util.ArrayList;
import java.util.List;

public class FaqsFragment extends Fragment implements ScopeMarker
{
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;

    public FaqsPresenter presenter;
    public FaqsAdapter adapter;
    public List<FaqEntry> items;
    public Snackbar snackbar;
    /**
     * Advances in steps of 20 and goes back to 0 only in clearItems.
     */
    public int pageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_faqs, container, false);
        ButterKnife.bind(this, view);

        this.swipeRefreshLayout.setRefreshing(true);
        // clearItems resets pageOffset to 0 before the request, so the buffer and the offset start
        // fresh together.
        this.swipeRefreshLayout.setOnRefreshListener(() -> {
            clearItems();
            presenter.loadPage(0);
        });
        this.adapter = new FaqsAdapter();
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The adapter has no rows yet, so this only keeps the list at the top.
        this.recyclerView.smoothScrollToPosition(0);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Passing null means the base Fragment gets no saved state from here.
        super.onCreate(null);

        if (this.presenter == null)
        {
            this.presenter = new FaqsPresenter();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Attached after onCreateView, so callbacks from the presenter find the views already
        // bound.
        this.presenter.attachView(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.presenter.detachView();

        // The adapter is still set at this point, so the offset, the buffer and the shown rows are
        // all reset.
        this.clearItems();

        if (this.snackbar != null)
        {
            this.snackbar.dismiss();
            this.snackbar = null;
        }
    }

    /**
     * Continues from the current pageOffset without clearing anything, so the rows that come back
     * are appended after the ones already shown.
     */
    public void refresh(View view)
    {
        this.swipeRefreshLayout.setRefreshing(true);
        this.presenter.loadPage(pageOffset);
    }

    /**
     * Resets the offset, drops the page buffer in items and empties the adapter's list.
     */
    public final void clearItems()
    {
        // Before onCreateView has run, this returns early, so even pageOffset is left as it is.
        if (adapter == null)
            return;

        this.pageOffset = 0;
        this.items = null;
        if (adapter.items != null)
        {
            adapter.items.clear();
            adapter.items = null;
            // The adapter is told about the change only when it actually had a list to drop.
            adapter.notifyDataSetChanged();
        }
    }

    public void onFaqsLoaded(FaqPage response)
    {
        // A page with null items changes nothing: no further page is requested and the spinner
        // stays on.
        List<FaqEntry> items = response.getItems();
        if (items != null)
        {
            if (this.items == null)
                this.items = new ArrayList<>();
            this.items.addAll(items);

            // Keep requesting pages of 20 until the offset reaches the reported count
            int count = response.getCount();
            // Example with count 45: the pages at offsets 0, 20 and 40 each see 45 > offset and
            // request the next one. The page at 60 sees 45 <= 60 and publishes, so four requests
            // are made in all. With count 0, the first page publishes at once.
            if (count > pageOffset)
            {
                pageOffset = pageOffset + 20;
                this.presenter.loadPage(pageOffset);
            }
            else
            {
                this.swipeRefreshLayout.setRefreshing(false);
                // On the first publish the adapter takes the buffer list itself, not a copy.
                if (this.adapter.items == null)
                {
                    this.adapter.items = this.items;
                }
                else
                {
                    // A later publish copies the shown rows and adds the newly buffered ones, so
                    // earlier rows are kept.
                    List<FaqEntry> merged = new ArrayList<>(this.adapter.items);
                    merged.addAll(this.items);
                    this.adapter.items = merged;
                }
                this.adapter.notifyDataSetChanged();
                // The shown rows now hold the buffer; a later load buffers only its new rows.
                this.items = null;
            }
        }
    }
}
