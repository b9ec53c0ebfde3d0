package com.lantabex.ui.main.drawer.activity.active_leaderboards;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.m.a.j_2;
import b.s.d.h_2;
import b.v.f0;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.ActivityFragment;
import com.lantabex.ui.main.drawer.activity.ActivityNavigationView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.model.Game;
import app.core.domain.interactor.BaseInteractor;
import app.ui.listener.ClickListenerGroup;
import app.leaderboard.active.ActiveLeaderboardsDownloader;
import app.leaderboard.active.ActiveLeaderboardsPresenter;
import app.ui.drawer.leaderboards.contract.LeaderboardsContract;
import app.ui.drawer.leaderboards.contract.LeaderboardsContractView;

/**
 * Lists the user's active leaderboards and runs the launch flow: session check, optional
 * interstitial ad, then game launch.
 */
public class ActiveLeaderboardsFragment extends Fragment implements LeaderboardsContract {
    public ActiveLeaderboardsAdapter adapter;
    public LeaderboardsContractView presenter;
    public Snackbar snackbar;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ConstraintLayout noDataLayout;

    public TextView noDataHeaderTV;
    public TextView noDataBodyTV;
    public TextView noDataRedirectButton;

    public ClickListenerGroup clickListeners;
    @Nullable
    public RewardAdListener adListener;

    public String placementId;

    /**
     * Holds the leaderboard and game to launch once the ad finishes.
     */
    public class RewardAdListener implements  IUnityAdsListener {

        public Game launchItem;
        public String leaderboardId;

        public RewardAdListener(Context context, String leaderboardId, Game launchItem) {
            this.leaderboardId = leaderboardId;
            this.launchItem = launchItem;
        }

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            ((ActiveLeaderboardsPresenter) presenter).launchGame(leaderboardId, launchItem);
            // Loads the next ad so it is ready for the following launch.
            loadAd(placementId);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }

    public final void loadAd(String placementId) {
        // Preload the ad for the placement
        UnityAds.load(placementId, null);
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void B() {
        super.B();

        // detach the view from the presenter
        presenter.detach();

        // remove the adapter's rx streams
        f.b.m.a_2 disposables = adapter.disposables;
        // The adapter's timer subscriptions are released before the adapter reference is dropped.
        if( disposables != null ) {
            disposables.a();
            adapter.disposables.b();
        }
        adapter = null;
        // Without this, a late ad finish callback would call launchGame after teardown.
        removeAdListener();

        if( snackbar != null ) {
            snackbar.a();
            snackbar = null;
        }

        if( clickListeners != null) {
            // Lets the next launch build a fresh click group.
            clickListeners = null;
        }
    }

    public void removeAdListener() {
        if( adListener != null ) {
            UnityAds.removeListener(adListener);
            adListener = null;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_activity_leaderboards, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        ActiveLeaderboardsDownloader interactor = new ActiveLeaderboardsDownloader(this);
        // An existing presenter is kept; the new downloader is used only when the presenter is
        // created here.
        if (presenter == null) presenter = new ActiveLeaderboardsPresenter(interactor);
    }

    /**
     * Show error with retry function
     *
     * @param error String
     */
    public void showError(String error) {
        // The spinner stops on error; Retry restarts it and reloads.
        swipeRefreshLayout.setRefreshing(false);
        // Kept in a field so teardown can dismiss it.
        snackbar =
                Snackbar.make(
                        g().findViewById(R.id.fragment_activity_leaderboards_swipe_refresh),
                        error,
                        Snackbar.LENGTH_LONG);
        snackbar.setAction(
                "Retry",
                view -> {
                    swipeRefreshLayout.setRefreshing(true);
                    ((ActiveLeaderboardsPresenter) presenter).loadLeaderboards();
                });

        snackbar.j();
    }

    public void showToast(String message) {
        // The message is dropped when g() returns null.
        if( g() == null ) return;
        f0.a(g(), message);
    }

    public void showDialog(DialogInterface.OnDismissListener listener) {
        f0.a(listener);
    }

    public void showConfirmDialog(String title, String message) {
        ClickListenerGroup listenerGroup = new ClickListenerGroup();
        listenerGroup.listeners.add(v -> removeAdListener());
        f0.a(
                        g(),
                        true,
                        title,
                        message,
                        a(R.string.label_continue),
                        a(R.string.label_cancel),
                        clickListeners,
                        null)
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is created in b(), which must run before this.
        presenter.attach(this);
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(
                () -> ((ActiveLeaderboardsPresenter) presenter).loadLeaderboards());

        adapter = new ActiveLeaderboardsAdapter(this);
        // The click group is built only when null and clears itself after one click. A second
        // launch before that click keeps the first item's leaderboard and game.
        adapter.launchListener = (context, item, launchItem) -> {
            if( clickListeners == null ) {
                clickListeners = new ClickListenerGroup();
                clickListeners.listeners.add(v -> {
                    String leaderboardId = item.getId();
                    // Shows the ad only when it is already loaded; otherwise the game launches at
                    // once.
                    if (UnityAds.isReady(placementId)) {
                        adListener = new RewardAdListener(context, leaderboardId, launchItem);
                        UnityAds.addListener(adListener);
                        UnityAds.show(g(), placementId);
                    } else {
                        ((ActiveLeaderboardsPresenter) presenter).launchGame(leaderboardId, launchItem);
                    }
                    clickListeners = null;
                });
            }

            // check the leaderboard sessions before launching
            String selectedLeaderboardId = item.getId();
            ActiveLeaderboardsPresenter activePresenter = (ActiveLeaderboardsPresenter) presenter;
            LeaderboardsContract contractView = activePresenter.view;
            String checkingMessage =
                    activePresenter.context.getString(R.string.spiel_checking_leaderboard_sessions);
            ((ActiveLeaderboardsFragment) contractView).showToast(checkingMessage);
            activePresenter.leaderboardId = selectedLeaderboardId;
            activePresenter.game = launchItem;
            // Added to the presenter's disposables so detach can cancel a pending check.
            activePresenter.disposables.c(
                    ((BaseInteractor) activePresenter.interactor).apiService
                            .getLeaderboardSessions(selectedLeaderboardId)
                            .b(f.b.r.b_2.a())
                            .a(f.b.l.a.a_2.a())
                            .a(
                                    response -> activePresenter.handleSessions(response),
                                    error -> activePresenter.handleSessionsError(error)));
        };

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(l()));
        recyclerView.addItemDecoration(new h_2(l(), LinearLayoutManager.VERTICAL));

        // Initialize no data layout
        noDataHeaderTV.setText(b(R.string.no_data_active_leaderboards_header));
        noDataBodyTV.setText(b(R.string.no_data_active_leaderboards_body));
        // Shown by default; it is hidden only after a click finds s null.
        noDataRedirectButton.setVisibility(View.VISIBLE);
        noDataRedirectButton.setText(a(R.string.no_data_active_leaderboards_button_label));
        noDataRedirectButton.setOnClickListener(v -> {
            j_2 fragmentManager = s;
            if( fragmentManager != null ) {

                // Traverse through the ActivityFragment lists
                for (Fragment fragmentInterface : fragmentManager.c()) {
                    if (fragmentInterface instanceof ActivityFragment) {
                        // Switch to the available leaderboards tab
                        ((ActivityFragment) fragmentInterface).onTabSelected(ActivityNavigationView.Tab.AVAILABLE_LEADERBOARDS);
                    }
                }
            } else {
                // Hide the redirect button when there is no fragment manager
                noDataRedirectButton.setVisibility(View.GONE);
            }

        });

        // placementId must be set before any launch click reads it.
        placementId = a(R.string.UNITY_ADS_INTERSTITIAL_PLACEMENT_ID);
        loadAd(placementId);
    }
}
