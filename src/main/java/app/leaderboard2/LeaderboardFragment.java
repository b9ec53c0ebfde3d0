/*
 * Shows one category's list of competitions, where the category string from the fragment arguments
 * chooses the layout and the ids of its recycler view, swipe-refresh and empty label. onCreate
 * builds the presenter with a navigator, and onViewCreated attaches it, which requests the first
 * page. onViewCreated then binds the views, installs the adapter and preloads a Unity
 * interstitial. Paging state lives in offset and hasMore, which the presenter and the scroll
 * listener read and change, and clearData resets both. Tapping an entry with a URL opens the
 * merchant page; without one it launches the game, first showing an ad when one is ready.
 */
package app.leaderboard2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringDef;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.navigation.LeaderboardsAdapter;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;

public class LeaderboardFragment extends Fragment
        implements LeaderboardView {

    /**
     * Read from the LEADERBOARD_CATEGORY argument and expected to be one of the LoansCategory
     * values; it must be non-null before onCreateView, since switching on a null string throws.
     */
    public String category;

    /**
     * Offset of the last requested page; the scroll listener advances it by 20 per page and
     * clearData sets it back to 0.
     */
    public int offset = 0;
    /**
     * Gate for the scroll listener: set true when a page arrives or data is cleared, and set false
     * as soon as the listener reaches the end, so only one further page is requested at a time.
     */
    public boolean hasMore = false;

    /**
     * Created in onCreate only if not already set; callers cast it to LeaderboardPresenterImpl to
     * reach its methods and fields.
     */
    public LeaderboardPresenter presenter;
    /**
     * Its items list is null until the first non-empty page arrives, and clearData sets it back to
     * null.
     */
    public LeaderboardsAdapter adapter;

    /**
     * Set by the presenter's load-error handler and dismissed in onDestroyView.
     */
    public Snackbar snackbar;

    /**
     * These three views are looked up in onViewCreated by category-specific ids, and the presenter
     * writes to them directly.
     */
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyLabel;
    public RecyclerView recyclerView;

    /**
     * Assigned from a string resource at the end of onViewCreated; used both to preload and to
     * show the interstitial.
     */
    public String placementId;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Detaching first disposes pending page requests and leaves the presenter's view null for
     * later session callbacks. Removing the ad listener stops a finishing ad from launching a game
     * for a destroyed view. clearData also resets offset and hasMore.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();

        // remove ads listener
        if (adsListener != null) {
            UnityAds.removeListener(adsListener);
            adsListener = null;
        }

        clearData();

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Limits category strings to these nine values, each of which maps to its own layout and view
     * ids in the switches below.
     */
    @StringDef({
            LoansCategory.FOOD,
            LoansCategory.SHOPPING,
            LoansCategory.BILLS,
            LoansCategory.LOANS,
            LoansCategory.RIDES,
            LoansCategory.SUBSCRIPTIONS,
            LoansCategory.E_MONEY,
            LoansCategory.LOAD,
            LoansCategory.REWARDS
    })
    @interface LoansCategory {
        String FOOD = "food";
        String SHOPPING = "shopping";
        String BILLS = "bills";
        String LOANS = "loans";
        String RIDES = "rides";
        String SUBSCRIPTIONS = "subscriptions";
        // The value contains a hyphen, so argument strings must match "e-money" exactly, not the
        // constant's name.
        String E_MONEY = "e-money";
        String LOAD = "load";
        String REWARDS = "rewards";
    }

    /**
     * A navigator is built on every call but is only used when a new presenter is made; an
     * existing presenter keeps its own navigator and category.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments category stays null, and the switch in onCreateView then throws.
        if (getArguments() != null) {
            category = getArguments().getString("LEADERBOARD_CATEGORY");
        }

        // initialize navigator and presenter
        LeaderboardNavigator navigator = new LeaderboardNavigator(this);

        if (presenter == null) {
            presenter = new LeaderboardPresenterImpl(navigator, category);
        }
    }

    /**
     * Inflates the layout for the current category; a value outside the nine falls back to the
     * default Fragment behaviour.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        switch (category) {
            case LoansCategory.FOOD:
                return inflater.inflate(R.layout.fragment_food, container, false);
            case LoansCategory.SHOPPING:
                return inflater.inflate(R.layout.fragment_shopping, container, false);
            case LoansCategory.BILLS:
                return inflater.inflate(R.layout.fragment_bills, container, false);
            case LoansCategory.LOANS:
                return inflater.inflate(R.layout.fragment_loans, container, false);
            case LoansCategory.RIDES:
                return inflater.inflate(R.layout.fragment_rides, container, false);
            case LoansCategory.SUBSCRIPTIONS:
                return inflater.inflate(R.layout.fragment_subscriptions, container, false);
            case LoansCategory.E_MONEY:
                return inflater.inflate(R.layout.fragment_emoney, container, false);
            case LoansCategory.LOAD:
                return inflater.inflate(R.layout.fragment_load, container, false);
            case LoansCategory.REWARDS:
                return inflater.inflate(R.layout.fragment_rewards, container, false);
            default:
                return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * Only acts for the e-money category, toggling its extra no-data root view; any other or null
     * category does nothing. Needs getView() to be non-null.
     */
    public final void setNoDataVisibility(int visibility) {
        if (category != null) {
            if (LoansCategory.E_MONEY.equals(category)) {
                getView().findViewById(R.id.fragment_emoney_no_data_root_view).setVisibility(visibility);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // Attaching starts the first page request; its result is delivered on the main thread
        // after this method returns, by which time the views below are bound.
        presenter.attachView(this);

        // bind all the views
        int recyclerViewId = -1;
        // An unmatched category leaves the id at -1, and findViewById then finds no view.
        switch (category) {
            case LoansCategory.FOOD:
                recyclerViewId = R.id.fragment_food_recycler_view;
                break;
            case LoansCategory.SHOPPING:
                recyclerViewId = R.id.fragment_shopping_recycler_view;
                break;
            case LoansCategory.BILLS:
                recyclerViewId = R.id.fragment_bills_recycler_view;
                break;
            case LoansCategory.LOANS:
                recyclerViewId = R.id.fragment_loans_recycler_view;
                break;
            case LoansCategory.RIDES:
                recyclerViewId = R.id.fragment_rides_recycler_view;
                break;
            case LoansCategory.SUBSCRIPTIONS:
                recyclerViewId = R.id.fragment_subscriptions_recycler_view;
                break;
            case LoansCategory.E_MONEY:
                recyclerViewId = R.id.fragment_emoney_recycler_view;
                break;
            case LoansCategory.LOAD:
                recyclerViewId = R.id.fragment_load_recycler_view;
                break;
            case LoansCategory.REWARDS:
                recyclerViewId = R.id.fragment_rewards_recycler_view;
                break;
        }
        recyclerView = getView().findViewById(recyclerViewId);
        swipeRefresh = getView().findViewById(getSwipeRefreshId());
        emptyLabel = getView().findViewById(getNoDataLabelId());

        // Shows the spinner for the request attachView already started; onLeaderboardLoaded or
        // onLoadError turns it off.
        swipeRefresh.setRefreshing(true);
        // Pull-to-refresh empties the list, fetches again from page 0, and asks the host activity
        // to refresh its presenter; the host must be a MainActivity or the cast throws.
        swipeRefresh.setOnRefreshListener(() -> {
            // clear existing data
            clearData();

            // load leaderboard
            LeaderboardPresenterImpl presenterImpl = (LeaderboardPresenterImpl) presenter;
            // Offset 0 matches the offset clearData has just reset.
            presenterImpl.fetchPage(presenterImpl.category, 0);

            if (getActivity() != null) {
                ((MainActivity) getActivity()).refreshPresenter();
            }
        });

        // instantiate the adapter
        adapter = new LeaderboardsAdapter(this);
        adapter.setFilter(category);
        adapter.actionListener = (context, params, packageName, gameName, url) -> {

            // without a merchant url, show an ad or launch the game
            if (url == null) {
                // With an ad ready, the launch waits for the listener's finish or error callback;
                // otherwise the game starts at once.
                if (UnityAds.isReady(placementId)) {
                    // Stored so the fragment can remove it when it is destroyed or the game
                    // launches.
                    // An earlier tap's listener is removed, so only this tap's game follows the ad.
                    if (adsListener != null) UnityAds.removeListener(adsListener);
                    // The listener captures this tap's context, params and names so it can launch
                    // the right game after the ad.
                    adsListener = new UnityAdsListener(context, params, packageName, gameName);
                    UnityAds.addListener(adsListener);
                    UnityAds.show(getActivity(), placementId);
                } else {
                    // launch the game
                    ((LeaderboardPresenterImpl) presenter).launchGame(context, params, packageName, gameName);
                }
            } else {
                // navigate to merchants page
                ((LeaderboardPresenterImpl) presenter).navigator.navigateToMerchants(url);
            }
        };

        // attach them to the recycler view
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.smoothScrollToPosition(0);

        // setup ads
        placementId = getString(R.string.UNITY_ADS_INTERSTITIAL_PLACEMENT_ID);
        // Preloading lets UnityAds.isReady return true by the time an entry is tapped; each
        // finished ad loads the next one.
        loadAds(placementId);
    }

    /**
     * Retry action of the error snackbar: it requests the page at the current offset rather than
     * page 0, so a failed later page is retried without discarding loaded entries.
     */
    public void onRefresh(View view) {
        swipeRefresh.setRefreshing(true);
        ((LeaderboardPresenterImpl) presenter).loadPage(offset);
    }

    /**
     * Does nothing before the adapter exists. hasMore becomes true so scrolling can page again
     * after a refresh, and items becomes null so the next page replaces the list instead of being
     * appended.
     */
    public final void clearData() {
        if (adapter == null) return;

        // reset offset
        offset = 0;
        hasMore = true;

        // clear the lists
        if (adapter.items != null) {
            adapter.items.clear();
            adapter.items = null;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Public because onLoadError anchors its snackbar to this view; it returns -1 for an unmatched
     * category, which onLoadError checks before showing anything.
     */
    public final int getSwipeRefreshId() {
        int swipeRefreshId = -1;
        switch (category) {
            case LoansCategory.FOOD:
                swipeRefreshId = R.id.fragment_food_swipe_refresh;
                break;
            case LoansCategory.SHOPPING:
                swipeRefreshId = R.id.fragment_shopping_swipe_refresh;
                break;
            case LoansCategory.BILLS:
                swipeRefreshId = R.id.fragment_bills_swipe_refresh;
                break;
            case LoansCategory.LOANS:
                swipeRefreshId = R.id.fragment_loans_swipe_refresh;
                break;
            case LoansCategory.RIDES:
                swipeRefreshId = R.id.fragment_rides_swipe_refresh;
                break;
            case LoansCategory.SUBSCRIPTIONS:
                swipeRefreshId = R.id.fragment_subscriptions_swipe_refresh;
                break;
            case LoansCategory.E_MONEY:
                swipeRefreshId = R.id.fragment_emoney_swipe_refresh;
                break;
            case LoansCategory.LOAD:
                swipeRefreshId = R.id.fragment_load_swipe_refresh;
                break;
            case LoansCategory.REWARDS:
                swipeRefreshId = R.id.fragment_rewards_swipe_refresh;
                break;
        }
        return swipeRefreshId;
    }

    /**
     * Same mapping for the empty label, returning -1 when the category matches none of the nine.
     */
    private int getNoDataLabelId() {
        int id = -1;
        switch (category) {
            case LoansCategory.FOOD:
                id = R.id.fragment_food_no_active_data_label;
                break;
            case LoansCategory.SHOPPING:
                id = R.id.fragment_shopping_no_active_data_label;
                break;
            case LoansCategory.BILLS:
                id = R.id.fragment_bills_no_active_data_label;
                break;
            case LoansCategory.LOANS:
                id = R.id.fragment_loans_no_active_data_label;
                break;
            case LoansCategory.RIDES:
                id = R.id.fragment_rides_no_active_data_label;
                break;
            case LoansCategory.SUBSCRIPTIONS:
                id = R.id.fragment_subscriptions_no_active_data_label;
                break;
            case LoansCategory.E_MONEY:
                id = R.id.fragment_emoney_no_active_data_label;
                break;
            case LoansCategory.LOAD:
                id = R.id.fragment_load_no_active_data_label;
                break;
            case LoansCategory.REWARDS:
                id = R.id.fragment_rewards_no_active_data_label;
                break;
        }
        return id;
    }

    /**
     * Holds the single registered ad listener; it is replaced on a new tap and removed by
     * launchGame and in onDestroyView.
     */
    public UnityAdsListener adsListener;

    /**
     * Requests an ad for the placement with no load listener; readiness is checked later through
     * UnityAds.isReady.
     */
    public final void loadAds(String placementId) {
        UnityAds.load(placementId, null);
    }

    /**
     * An inner class, so its callbacks reach the fragment's current presenter; each instance holds
     * the launch arguments of one tap.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        public Context context;

        public HashMap<String, String> params;
        public String packageName;
        public String gameName;

        public UnityAdsListener(Context context, HashMap<String, String> params, String packageName, String gameName) {
            this.context = context;
            this.params = params;
            this.packageName = packageName;
            this.gameName = gameName;
        }

        @Override
        public void onUnityAdsReady(String placementId) { }

        @Override
        public void onUnityAdsStart(String placementId) { }

        /**
         * Launches the game whatever the finish state, whether completed, skipped or error, and
         * launchGame also unregisters this listener; the next ad is then preloaded.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // launch the game
            ((LeaderboardPresenterImpl) presenter).launchGame(context, params, packageName, gameName);

            // load new ad
            loadAds(placementId);
        }

        /**
         * The game still launches after an ad error, but no new ad is requested here.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
            // launch the game
            ((LeaderboardPresenterImpl) presenter).launchGame(context, params, packageName, gameName);
        }
    }
}
