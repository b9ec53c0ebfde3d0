/*
 * Shows a pull-to-refresh list of past competitions whose data is requested from a
 * PlaybackHistoryPresenter. onCreate creates the presenter once. onCreateView inflates the layout,
 * fills the view fields through ButterKnife, turns the refresh spinner on and installs a fresh
 * PlaybackHistoryAdapter with a vertical layout and row dividers. onViewCreated then attaches this
 * fragment to the presenter, and onDestroyView detaches it and dismisses any snackbar. Both a
 * swipe and refresh(View) call presenter.loadHistory().
 */
package com.lantabex.ui.main.drawer.activity.playback_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.playback_history.interfaces.PlaybackHistoryAdapter;

import app.ui.drawer.history.playback.PlaybackHistoryPresenter;
import app.ui.drawer.history.playback.view.PlaybackHistoryView;

public class PlaybackHistoryFragment extends Fragment implements PlaybackHistoryView
{
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;

    public ConstraintLayout noDataLayout;

    public TextView noDataHeaderTV;

    public TextView noDataBodyTV;

    public Button noDataRedirectButton;

    public PlaybackHistoryPresenter presenter;
    public PlaybackHistoryAdapter adapter;
    public Snackbar snackbar;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_activity_history, container, false);
        ButterKnife.bind(this, view);

        // The spinner is on from the first frame, before any history has been requested through
        // this fragment.
        this.swipeRefreshLayout.setRefreshing(true);
        // The lambda reads presenter only when a swipe happens, so it relies on onCreate having
        // set the field by then.
        this.swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadHistory());
        this.adapter = new PlaybackHistoryAdapter();
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // An existing presenter is kept, so onCreate never replaces one that is already set.
        if (this.presenter == null)
            this.presenter = new PlaybackHistoryPresenter();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The presenter is detached once the views are gone, so it stops holding this fragment as
        // its view.
        this.presenter.detachView();
        if (this.snackbar != null)
        {
            this.snackbar.dismiss();
            this.snackbar = null;
        }
    }

    /**
     * The View argument is not read, so the method can be used as a click handler; it turns the
     * spinner on before asking for the history again.
     */
    public void refresh(View view)
    {
        this.swipeRefreshLayout.setRefreshing(true);
        this.presenter.loadHistory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Attaching happens here and not in onCreate because the presenter may then call back into
        // views that onCreateView has already bound.
        this.presenter.attachView(this);
    }
}
