/*
 * Loads competitions page by page through the presenter and keeps those with a positive refundable
 * amount that are linked to a merchant, plus any named "Mega Play". The kept competitions are
 * shown with AvailableLeaderboardsAdapter; when none are kept, a no-data panel leads to Missions
 * instead. onLeaderboardsLoaded requests pages in steps of 20 until the reported count is passed,
 * then hands the collected list to the adapter in one go. A playback request from the adapter is
 * preceded by a Unity interstitial when one is ready, or sent straight to the presenter; a request
 * with a merchant link opens MerchantFragment instead. Swipe-to-refresh and onDestroyView reset
 * the paging state through clearList.
 */
package com.lantabex.ui.main.drawer.activity.available_leaderboards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Competition;
import app.model.CompetitionList;
import app.ui.drawer.leaderboards.available.AvailableLeaderboardsPresenter;
import app.ui.drawer.leaderboards.available.LeaderboardJoinHandler;
import app.ui.drawer.leaderboards.available.view.AvailableLeaderboardsMarker;
import app.ui.drawer.leaderboards.available.view.AvailableLeaderboardsView;



import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.navigation.MiddleNavigationAdapter;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;
import com.lantabex.ui.main.navigation.play.PlayNavigationView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvailableLeaderboardsFragment extends Fragment implements AvailableLeaderboardsMarker {

    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;

    public ConstraintLayout noDataLayout;

    public TextView noDataHeaderTV;

    public TextView noDataBodyTV;

    public Button noDataRedirectButton;

    /**
     * Created in onCreate only when absent, attached in onViewCreated and detached in
     * onDestroyView.
     */
    public AvailableLeaderboardsView presenter;
    public AvailableLeaderboardsAdapter adapter;

    /**
     * Collects the filtered items of every page of the current load; it is null after clearList
     * and recreated when the next page arrives.
     */
    public List<Competition> loadedLeaderboards;

    /**
     * Offset of the last page requested; it starts at 0 and grows by 20 per page.
     */
    public int loadedOffset = 0;

    public Snackbar snackbar;

    /**
     * Interstitial placement id, read from resources in onViewCreated and used both to load and to
     * show ads.
     */
    public String placementId;
    /**
     * Listener for the ad being shown, kept so it can be removed before the next ad and in
     * onDestroyView.
     */
    public UnityAdsResultListener adsListener;

    /**
     * Holds one tap's join arguments until the ad ends, so the join happens after the ad whether
     * it finished or failed.
     */
    public class UnityAdsResultListener implements IUnityAdsListener {

        public Context context;
        public HashMap<String, String> params;
        public String packageName;
        public String gameName;

        public UnityAdsResultListener(Context context, HashMap<String, String> params, String packageName, String gameName) {
            this.context = context;
            this.params = params;
            this.packageName = packageName;
            this.gameName = gameName;
        }

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        /**
         * Every finish state, including a skipped ad, leads to the join. The placementId used here
         * is the callback's parameter, which hides the field.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            ((AvailableLeaderboardsPresenter) presenter).joinLeaderboard(context, params, packageName, gameName);
            // Reloads the placement that just finished so a later tap can find an ad ready.
            loadAd(placementId);
        }

        /**
         * An ad error still joins, so a failing ad does not stop the join; no reload is requested
         * here.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            ((AvailableLeaderboardsPresenter) presenter).joinLeaderboard(context, params, packageName, gameName);
        }
    }

    /**
     * No load listener is passed; readiness is checked with UnityAds.isReady at tap time.
     */
    public final void loadAd(String placementId) {
        UnityAds.load(placementId, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_available_leaderboards, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A handler is built on every onCreate but is only used when a new presenter is needed.
        LeaderboardJoinHandler handler = new LeaderboardJoinHandler(this);

        if (presenter == null) {
            presenter = new AvailableLeaderboardsPresenter(handler);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        presenter.attachView(this);

        // The spinner shows at once and stays on until onLeaderboardsLoaded finishes paging or
        // showError runs.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh empties the lists and resets the offset first, so page 0 starts a new list
            // instead of appending to the old one.
            clearList();
            ((AvailableLeaderboardsPresenter) presenter).loadPage(0);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).refreshPresenter();
            }
        });

        adapter = new AvailableLeaderboardsAdapter(this);

        adapter.listener = (context, params, packageName, gameName, linkMerchantUrl) -> {

            // A request without a merchant link goes through the ad when one is ready, otherwise
            // straight to the presenter.
            if (linkMerchantUrl == null) {
                if (UnityAds.isReady(placementId)) {
                    // An earlier tap's listener is removed, so only this tap's join follows the ad.
                    if (adsListener != null) UnityAds.removeListener(adsListener);
                    adsListener = new UnityAdsResultListener(context, params, packageName, gameName);
                    UnityAds.addListener(adsListener);
                    UnityAds.show(getActivity(), placementId);
                } else {
                    ((AvailableLeaderboardsPresenter) presenter).joinLeaderboard(context, params, packageName, gameName);
                }
            } else {
                // Open the merchant page for the linked offer on top of the activity container
                LeaderboardJoinHandler joinHandler = ((AvailableLeaderboardsPresenter) presenter).joinHandler;
                // The MerchantFragment instance is kept on the join handler and reused, with its
                // arguments replaced by the new link on each tap.
                if (joinHandler.merchantFragment == null) {
                    joinHandler.merchantFragment = new MerchantFragment();
                }
                Bundle arguments = app.shared.util.helpers.AppUtils.bundleOf("MERCHANT_LINK_URL", linkMerchantUrl);
                joinHandler.merchantFragment.setArguments(arguments);
                MerchantFragment merchantFragment = joinHandler.merchantFragment;
                // The fragment manager comes from the activity of the fragment held by the
                // handler's fragmentRef.
                FragmentManager fragmentManager = joinHandler.fragmentRef.get().getActivity().getSupportFragmentManager();
                String tag = merchantFragment.getClass().getSimpleName();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_activity_container, merchantFragment, tag);
                // The class's simple name is both the tag and the back-stack name, so Back returns
                // to this list.
                transaction.addToBackStack(tag);
                transaction.commit();
            }
        };

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.smoothScrollToPosition(0);

        // The listener reads placementId when a tap happens, so setting it after the listener is
        // installed still works.
        placementId = getString(R.string.UNITY_ADS_INTERSTITIAL_PLACEMENT_ID);

        loadAd(placementId);
    }


    @Override
    public void onLeaderboardsLoaded(CompetitionList competitions) {

        // A null result returns early and leaves the refresh spinner running.
        if (competitions == null)
             return;


        if (loadedLeaderboards == null) {
            loadedLeaderboards = new ArrayList<>();
        }

        List<Competition> items = competitions.getItems();

        if (items == null) {
            return;
        }

        for (Competition competition : items) {
            // Example: a competition with refundable amount 5 that is linked to a merchant is
            // kept, while one with amount 0 is dropped unless it is named "Mega Play".
            if ((competition.getRefundableAmount() > 0 && competition.isLinkedToMerchant()) || competition.getName().equals("Mega Play")) {
                loadedLeaderboards.add(competition);
            }
        }

        // Keep requesting pages of 20 until the whole list is loaded
        if (competitions.getCount() > loadedOffset) {
            // Example with a count of 45: the results for offsets 0, 20 and 40 each request the
            // next page, and the result for offset 60 ends paging because 45 is not above 60.
            loadedOffset += 20;
            ((AvailableLeaderboardsPresenter) presenter).loadPage(loadedOffset);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            if (loadedLeaderboards != null && loadedLeaderboards.size() > 0) {
                // The first load gives the adapter this same list object; later loads give it a
                // new list with the collected items appended to its existing ones.
                if (adapter.items == null) {
                    adapter.items = loadedLeaderboards;
                } else {
                    List<Competition> merged = new ArrayList<>(adapter.items);
                    merged.addAll(loadedLeaderboards);
                    adapter.items = merged;
                }
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                // When nothing was kept after the last page, the list is hidden and the no-data
                // panel offers a button to the Missions tab.
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                noDataHeaderTV.setText(getText(R.string.no_data_available_leaderboards_header));
                noDataBodyTV.setText(getText(R.string.no_data_available_leaderboards_body));

                noDataRedirectButton.setVisibility(View.VISIBLE);
                noDataRedirectButton.setText(getString(R.string.no_data_available_leaderboards_button_label));
                noDataRedirectButton.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).selectMiddleItem(MiddleNavigationAdapter.Destination.MISSIONS);
                    } else {
                        // Without an activity the redirect cannot run, so the button hides itself.
                        noDataRedirectButton.setVisibility(View.GONE);
                    }
                });
            }
        }

    }

    @Override
    public void showError(String errorMessage, boolean withRetry) {
        swipeRefreshLayout.setRefreshing(false);
        // Retry reloads the page at the current offset, so paging resumes where it stopped rather
        // than from 0.
        if (withRetry) {
            snackbar = Snackbar.make(getActivity().findViewById(R.id.fragment_available_leaderboards_swipe_refresh), errorMessage,
                    Snackbar.LENGTH_LONG)
                    .setAction("Retry", v -> {
                        swipeRefreshLayout.setRefreshing(true);
                        ((AvailableLeaderboardsPresenter) presenter).loadPage(loadedOffset);
                    });
        } else {
            snackbar = Snackbar.make(getActivity().findViewById(R.id.fragment_available_leaderboards_swipe_refresh), errorMessage,
                    Snackbar.LENGTH_LONG)
                    .setAction("OK", v -> {
                    });
        }
        snackbar.show();
    }

    /**
     * Called by the adapter for an unjoined Mega Play competition; it switches to the Mega Play
     * tab and does nothing when no activity is attached.
     */
    public void openSyvoDex() {
        if (getActivity() != null) {

           ((MainActivity)getActivity()).selectPlayTab(PlayNavigationView.Tab.MEGA_PLAY);
        }
    }


    public final void clearList() {
        // Before onViewCreated there is no adapter, so nothing is reset, not even the offset.
        if (adapter == null) {
            return;
        }

        loadedOffset = 0;

        if (adapter.items != null) {
            adapter.items.clear();
            // Both lists are cleared before being set to null because the adapter can hold the
            // same list object as loadedLeaderboards.
            adapter.items = null;
            adapter.notifyDataSetChanged();
        }

        if (loadedLeaderboards != null) {
            loadedLeaderboards.clear();
            loadedLeaderboards = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is detached and the ad listener removed here, so an ad that finishes later
        // no longer triggers a join from this view.
        presenter.detachView();

        if (adsListener != null) {
            UnityAds.removeListener(adsListener);
            adsListener = null;
        }

        clearList();

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }


    }
}
