/*
 * Shows the active competitions: it wires a presenter that loads them, the adapter,
 * pull-to-refresh with a Snackbar retry, and an empty-state button that switches a parent tab. A
 * launch request from the adapter shows a checking dialog, stores the pending competition and game
 * on the presenter and asks the API for ongoing sessions. It also prepares a click group that
 * either shows a Unity ad before launching or launches at once. The lifecycle order matters:
 * onCreate makes the presenter, onCreateView binds the views, onViewCreated attaches the presenter
 * and builds the adapter, and onDestroyView detaches it and releases the timers, ad listener and
 * snackbar.
 */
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.ActivityFragment;
import com.lantabex.ui.main.drawer.activity.ActivityNavigationView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.model.Game;
import app.network.ApiClient;
import app.ui.listener.ClickListenerGroup;
import app.leaderboard.active.ActiveLeaderboardsDownloader;
import app.leaderboard.active.ActiveLeaderboardsPresenter;
import app.ui.drawer.leaderboards.contract.LeaderboardsContract;
import app.ui.drawer.leaderboards.contract.LeaderboardsContractView;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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

    /**
     * Built by each launch request and set to null after its click runs or in onDestroyView;
     * showConfirmDialog passes it to createDialog.
     */
    public ClickListenerGroup clickListeners;
    @Nullable
    public RewardAdListener adListener;

    /**
     * Read from resources in onViewCreated and used to load, check and show the ad.
     */
    public String placementId;

    /**
     * Remembers which competition and game a shown ad belongs to, so the launch can continue once
     * the ad finishes.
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
            loadAd(placementId);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }

    /**
     * The load call passes a null listener, so load results are not observed here.
     */
    public final void loadAd(String placementId) {
        // Preload the ad for the placement
        UnityAds.load(placementId, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The presenter is detached first so results that arrive later do not reach views that are
     * going away. The adapter is then dropped after its row timers are disposed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // detach the view from the presenter
        presenter.detachView();

        // remove the adapter's rx streams
        CompositeDisposable disposables = adapter.disposables;
        if( disposables != null ) {
            // Disposing stops every row timer still in the set.
            disposables.dispose();
            adapter.disposables.clear();
        }
        adapter = null;
        removeAdListener();

        if( snackbar != null ) {
            snackbar.dismiss();
            snackbar = null;
        }

        if( clickListeners != null) {
            clickListeners = null;
        }
    }

    /**
     * Does nothing when no listener is registered, so teardown and repeated launches can both call
     * it.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The downloader receives this fragment as its contract. The presenter is created only
        // while the field is null, so an existing presenter is kept.
        ActiveLeaderboardsDownloader interactor = new ActiveLeaderboardsDownloader(this);
        if (presenter == null) presenter = new ActiveLeaderboardsPresenter(interactor);
    }

    /**
     * Show error with retry function
     *
     * @param error String
     */
    public void showError(String error) {
        // Stops the refresh spinner; the Retry action turns it back on and reloads through the
        // presenter.
        swipeRefreshLayout.setRefreshing(false);
        snackbar =
                Snackbar.make(
                        getActivity().findViewById(R.id.fragment_activity_leaderboards_swipe_refresh),
                        error,
                        Snackbar.LENGTH_LONG);
        snackbar.setAction(
                "Retry",
                view -> {
                    swipeRefreshLayout.setRefreshing(true);
                    ((ActiveLeaderboardsPresenter) presenter).loadLeaderboards();
                });

        snackbar.show();
    }

    public void showLoadingDialog(String message) {
        // The message is dropped when getActivity() returns null.
        if( getActivity() == null ) return;
        AppUtils.showLoadingDialog(getActivity(), message);
    }

    public void dismissLoadingDialog(DialogInterface.OnDismissListener listener) {
        AppUtils.dismissLoadingDialog(listener);
    }

    /**
     * The dialog receives clickListeners, which is the group built by the most recent launch
     * request, not the local group.
     */
    public void showConfirmDialog(String title, String message) {
        ClickListenerGroup listenerGroup = new ClickListenerGroup();
        listenerGroup.listeners.add(v -> removeAdListener());
        AppUtils.createDialog(
                        getActivity(),
                        true,
                        title,
                        message,
                        getString(R.string.label_continue),
                        getString(R.string.label_cancel),
                        clickListeners,
                        null)
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is created in onCreate(), which must run before this.
        presenter.attachView(this);
        // The spinner starts on so the first load shows progress; showError turns it off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(
                () -> ((ActiveLeaderboardsPresenter) presenter).loadLeaderboards());

        adapter = new ActiveLeaderboardsAdapter(this);
        // Runs in two steps: it first prepares the click group that performs the launch, then
        // starts the session check. The check's response goes to checkSessionLimit and failures go
        // to showLaunchError.
        adapter.launchListener = (context, item, launchItem) -> {
            clickListeners = new ClickListenerGroup();
            clickListeners.listeners.add(v -> {
                String leaderboardId = item.getId();
                // With an ad ready, the launch waits for the ad's finish callback; otherwise the
                // game launches at once.
                if (UnityAds.isReady(placementId)) {
                    // An earlier launch's listener is removed, so only this launch follows the ad.
                    removeAdListener();
                    adListener = new RewardAdListener(context, leaderboardId, launchItem);
                    UnityAds.addListener(adListener);
                    UnityAds.show(getActivity(), placementId);
                } else {
                    ((ActiveLeaderboardsPresenter) presenter).launchGame(leaderboardId, launchItem);
                }
                // The field is cleared after the click; the next launch request builds a new
                // group.
                clickListeners = null;
            });

            // check the leaderboard sessions before launching
            String selectedLeaderboardId = item.getId();
            ActiveLeaderboardsPresenter activePresenter = (ActiveLeaderboardsPresenter) presenter;
            LeaderboardsContract contractView = activePresenter.view;
            String checkingMessage =
                    activePresenter.context.getString(R.string.spiel_checking_leaderboard_sessions);
            ((ActiveLeaderboardsFragment) contractView).showLoadingDialog(checkingMessage);
            // Stored on the presenter before the request is made, so both values are already set
            // when the response arrives.
            activePresenter.pendingLeaderboardId = selectedLeaderboardId;
            activePresenter.pendingLaunch = launchItem;
            // The network call runs on the io scheduler and results come back on the main thread.
            // The subscription joins the presenter's disposables rather than the fragment's.
            activePresenter.disposables.add(
                    ((ApiClient) activePresenter.service).leaderboardApi
                            .getOngoingSessions(selectedLeaderboardId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> activePresenter.checkSessionLimit(response),
                                    error -> activePresenter.showLaunchError(error)));
        };

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));

        // Initialize no data layout
        noDataHeaderTV.setText(getText(R.string.no_data_active_leaderboards_header));
        noDataBodyTV.setText(getText(R.string.no_data_active_leaderboards_body));
        // Shown by default; it is hidden only after a click finds no fragment manager.
        noDataRedirectButton.setVisibility(View.VISIBLE);
        noDataRedirectButton.setText(getString(R.string.no_data_active_leaderboards_button_label));
        noDataRedirectButton.setOnClickListener(v -> {
            FragmentManager fragmentManager = getFragmentManager();
            if( fragmentManager != null ) {

                // Traverse through the ActivityFragment lists
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (fragment instanceof ActivityFragment) {
                        // Switch to the available leaderboards tab
                        ((ActivityFragment) fragment).onTabSelected(ActivityNavigationView.Tab.AVAILABLE_LEADERBOARDS);
                    }
                }
            } else {
                // Hide the redirect button when there is no fragment manager
                noDataRedirectButton.setVisibility(View.GONE);
            }

        });

        // Preloading here lets UnityAds.isReady return true by the time of the first launch click.
        placementId = getString(R.string.UNITY_ADS_INTERSTITIAL_PLACEMENT_ID);
        loadAd(placementId);
    }
}
