/*
 * Shows the user's linked accounts in ten category rows, each a horizontal RecyclerView with its
 * own MyAccountAdapter. The presenter is created once, gets this fragment as its view in
 * onViewCreated and is asked for items by offset. Each page comes back through onItemsLoaded,
 * which asks for the next offset until the reported count is reached, then sorts linked items into
 * category lists and shows or hides each group, or the empty state. clearLists resets the offset
 * and empties the lists before each full reload and on destroy. Tapping a logo opens the Mega Play
 * tab or account info.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.my_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Competition;
import app.model.CompetitionList;
import app.playbacks.tabs.myaccount.MyAccountNavigator;
import app.playbacks.tabs.myaccount.MyAccountPresenter;
import app.playbacks.tabs.myaccount.view.MyAccountView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.navigation.play.PlayNavigationView;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksFragment;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksNavigationView;
import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MyAccountView so the presenter can hand back results; onItemsLoaded receives each
 * page.
 */
public class MyAccountFragment extends Fragment implements MyAccountView {

    /**
     * Pull-to-refresh container; its spinner is on while paging from offset 0 and is turned off
     * only when the last page has arrived.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One row per category, bound by ButterKnife; setupRecyclerView gives each its adapter and a
     * horizontal LinearLayoutManager.
     */
    public RecyclerView shoppingRv;
    public RecyclerView emoneyRv;
    public RecyclerView loadRv;
    public RecyclerView billsRv;
    public RecyclerView subscriptionsRv;
    public RecyclerView ridesRv;
    public RecyclerView loansRv;
    public RecyclerView rewardsRv;
    public RecyclerView foodRv;
    public RecyclerView fuelRv;

    /**
     * Each Group shows or hides one category's views as a unit; setupCategory makes it visible
     * only when its list has items.
     */
    public Group shoppingGroup;

    public Group emoneyGroup;

    public Group loadGroup;

    public Group billsGroup;

    public Group subscriptionGroup;

    public Group ridesGroup;

    public Group loansGroup;

    public Group rewardsGroup;

    public Group foodGroup;

    public Group fuelGroup;

    /**
     * Empty-state views; their texts and redirect button are filled in only when no loaded item is
     * linked to a merchant.
     */
    public ConstraintLayout noDataLayout;
    public TextView noDataHeaderTV;
    public TextView noDataBodyTV;
    public Button noDataRedirectButton;

    /**
     * Outlives view re-creation: onCreate builds it only when null, and onViewCreated reattaches
     * the view and a fresh CompositeDisposable each time.
     */
    public MyAccountPresenter presenter;

    /**
     * Rebuilt in every onViewCreated; each adapter's merchants field is pointed at the matching
     * list below once loading finishes.
     */
    public MyAccountAdapter shoppingAdapter;
    public MyAccountAdapter emoneyAdapter;
    public MyAccountAdapter loadAdapter;
    public MyAccountAdapter billsAdapter;
    public MyAccountAdapter subscriptionsAdapter;
    public MyAccountAdapter ridesAdapter;
    public MyAccountAdapter loansAdapter;
    public MyAccountAdapter rewardsAdapter;
    public MyAccountAdapter foodAdapter;
    public MyAccountAdapter fuelAdapter;

    /**
     * After setupCategory each list is the very object its adapter shows, so filling or clearing
     * it changes that row once the adapter is notified. They exist only from onViewCreated until
     * onDestroy sets them to null.
     */
    public List<Competition> shoppingList;
    public List<Competition> emoneyList;
    public List<Competition> loadList;
    public List<Competition> billsList;
    public List<Competition> subscriptionsList;
    public List<Competition> ridesList;
    public List<Competition> loansList;
    public List<Competition> rewardsList;
    public List<Competition> foodList;
    public List<Competition> fuelList;

    /**
     * Every item from every page, in arrival order and before filtering; created on the first page
     * and emptied by clearLists so a reload does not add entries twice.
     */
    public List<Competition> allItems;

    /**
     * Dismissed and set to null in onDestroy when present.
     */
    public Snackbar errorSnackbar;

    /**
     * Only inflates; binding and setup wait for onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playbacks_myaccount, parent, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A navigator is built on every onCreate but used only when the presenter is new, so a
        // kept presenter keeps its first navigator.
        MyAccountNavigator navigator = new MyAccountNavigator(this);
        if (presenter == null) {
            presenter = new MyAccountPresenter(navigator);
        }
    }

    /**
     * Full reload from the first page: resets offset and lists, shows the spinner, then requests
     * offset 0.
     */
    public void onRetryClick(View view) {
        clearLists(false);
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadAccount(0);
    }

    /**
     * Offset of the next page to request; set to 0 by clearLists and raised by 20 per page in
     * onItemsLoaded.
     */
    public int loadedItemCount = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills every view field through MyAccountFragment_ViewBinding; all later steps here use
        // those fields.
        ButterKnife.bind(this, view);
        // A view built again (back from account info) starts over from an empty list and offset 0.
        clearLists(false);
        // The view and a new disposables container are attached to the presenter before the first
        // request is made.
        presenter.view = this;
        presenter.disposables = new CompositeDisposable();

        presenter.loadAccount(0);

        swipeRefreshLayout.setRefreshing(true);

        // A pull restarts paging from scratch; the layout turns its own spinner on for a pull, so
        // it is not set here.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            clearLists(false);
            presenter.loadAccount(0);
        });

        // Fresh adapters have no merchants, so each row has zero items until setupCategory assigns
        // its list.
        shoppingAdapter = new MyAccountAdapter();
        emoneyAdapter = new MyAccountAdapter();
        loadAdapter = new MyAccountAdapter();
        billsAdapter = new MyAccountAdapter();
        subscriptionsAdapter = new MyAccountAdapter();
        ridesAdapter = new MyAccountAdapter();
        loansAdapter = new MyAccountAdapter();
        rewardsAdapter = new MyAccountAdapter();
        foodAdapter = new MyAccountAdapter();
        fuelAdapter = new MyAccountAdapter();

        // These lists are created after the clearLists call above, so on a first view that call
        // only resets the offset.
        shoppingList = new ArrayList<>();
        emoneyList = new ArrayList<>();
        loadList = new ArrayList<>();
        billsList = new ArrayList<>();
        subscriptionsList = new ArrayList<>();
        ridesList = new ArrayList<>();
        loansList = new ArrayList<>();
        rewardsList = new ArrayList<>();
        foodList = new ArrayList<>();
        fuelList = new ArrayList<>();

        setupRecyclerView(shoppingRv, shoppingAdapter);
        setupRecyclerView(emoneyRv, emoneyAdapter);
        setupRecyclerView(loadRv, loadAdapter);
        setupRecyclerView(billsRv, billsAdapter);
        setupRecyclerView(subscriptionsRv, subscriptionsAdapter);
        setupRecyclerView(ridesRv, ridesAdapter);
        setupRecyclerView(loansRv, loansAdapter);
        setupRecyclerView(rewardsRv, rewardsAdapter);
        setupRecyclerView(foodRv, foodAdapter);
        setupRecyclerView(fuelRv, fuelAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, then clearLists(true) empties and nulls every list and notifies
        // the adapters.
        presenter.detachView();
        clearLists(true);
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
            errorSnackbar = null;
        }
    }

    /**
     * Empties the category lists and allItems in place, keeping the same objects so adapters
     * holding them see the change; with isInterruption true, as in onDestroy, the lists are also
     * set to null. Null lists and adapters are skipped, so it can run before onViewCreated creates
     * them.
     */
    public final void clearLists(boolean isInterruption) {
        loadedItemCount = 0;

        if (shoppingList != null) {
            shoppingList.clear();
            if (isInterruption) shoppingList = null;
        }
        if (emoneyList != null) {
            emoneyList.clear();
            if (isInterruption) emoneyList = null;
        }
        if (loadList != null) {
            loadList.clear();
            if (isInterruption) loadList = null;
        }
        if (billsList != null) {
            billsList.clear();
            if (isInterruption) billsList = null;
        }
        if (subscriptionsList != null) {
            subscriptionsList.clear();
            if (isInterruption) subscriptionsList = null;
        }
        if (ridesList != null) {
            ridesList.clear();
            if (isInterruption) ridesList = null;
        }
        if (loansList != null) {
            loansList.clear();
            if (isInterruption) loansList = null;
        }
        if (rewardsList != null) {
            rewardsList.clear();
            if (isInterruption) rewardsList = null;
        }
        if (foodList != null) {
            foodList.clear();
            if (isInterruption) foodList = null;
        }
        if (fuelList != null) {
            fuelList.clear();
            if (isInterruption) fuelList = null;
        }

        if (allItems != null) {
            allItems.clear();
            if (isInterruption) allItems = null;
        }

        // The adapters hold these same lists, so they are told at once that the lists are empty.
        for (MyAccountAdapter adapter : new MyAccountAdapter[] {shoppingAdapter, emoneyAdapter, loadAdapter, billsAdapter,
                subscriptionsAdapter, ridesAdapter, loansAdapter, rewardsAdapter, foodAdapter, fuelAdapter}) {
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles one page of results; it must run between onViewCreated and onDestroy, since the
     * category lists it fills exist only then. A null item list changes nothing, not even the
     * spinner.
     */
    public void onItemsLoaded(CompetitionList response) {
        List<Competition> accounts = response.getItems();

        if (accounts != null) {
            // Accumulate all items first
            if (allItems == null) allItems = new ArrayList<>();
            allItems.addAll(accounts);

            // If more items remain, request the next batch
            if (response.getCount() > loadedItemCount) {
                loadedItemCount += 20;
                presenter.loadAccount(loadedItemCount);

            } else {
                swipeRefreshLayout.setRefreshing(false);

                // When all items are loaded, sorting and group visibility
                List<Competition> accountsList = new ArrayList<>();
                for (Competition account : allItems) {
                    if (account.isLinkedToMerchant()) {
                        accountsList.add(account);

                        // Categories must match these strings exactly; a linked item with any
                        // other category counts toward accountsList but appears in no row.
                        switch (account.getCategory()) {
                            case "shopping":
                                shoppingList.add(account);
                                break;
                            case "e-money":
                                emoneyList.add(account);
                                break;
                            case "load":
                                loadList.add(account);
                                break;
                            case "bills":
                                billsList.add(account);
                                break;
                            case "subscriptions":
                                subscriptionsList.add(account);
                                break;
                            case "rides":
                                ridesList.add(account);
                                break;
                            case "loans":
                                loansList.add(account);
                                break;
                            case "rewards":
                                rewardsList.add(account);
                                break;
                            case "food":
                                foodList.add(account);
                                break;
                            case "fuel":
                                fuelList.add(account);
                                break;
                        }
                    }
                }

                // Every category is set up, empty ones too, so a row left from an earlier load is
                // hidden again when its list is now empty.
                if (accountsList.size() > 0) {
                    setupCategory(shoppingGroup, shoppingList, shoppingAdapter, shoppingRv, "shopping");
                    setupCategory(emoneyGroup, emoneyList, emoneyAdapter, emoneyRv, "e-money");
                    setupCategory(loadGroup, loadList, loadAdapter, loadRv, "load");
                    setupCategory(billsGroup, billsList, billsAdapter, billsRv, "bills");
                    setupCategory(subscriptionGroup, subscriptionsList, subscriptionsAdapter, subscriptionsRv, "subscriptions");
                    setupCategory(ridesGroup, ridesList, ridesAdapter, ridesRv, "rides");
                    setupCategory(loansGroup, loansList, loansAdapter, loansRv, "loans");
                    setupCategory(rewardsGroup, rewardsList, rewardsAdapter, rewardsRv, "rewards");
                    setupCategory(foodGroup, foodList, foodAdapter, foodRv, "food");
                    setupCategory(fuelGroup, fuelList, fuelAdapter, fuelRv, "fuel");

                    noDataLayout.setVisibility(View.GONE);

                } else {
                    noDataHeaderTV.setText(getText(R.string.no_data_myaccounts_header));
                    noDataBodyTV.setText(getText(R.string.no_data_myaccounts_body));
                    noDataRedirectButton.setVisibility(View.VISIBLE);
                    noDataRedirectButton.setText(getString(R.string.no_data_myaccounts_button_label));
                    // The redirect finds the PlaybacksFragment among this manager's fragments and
                    // switches it to the all-merchants tab; with no manager the button just hides
                    // itself.
                    noDataRedirectButton.setOnClickListener(view -> {
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            List<Fragment> fragments = fragmentManager.getFragments();
                            for (Fragment fragment :
                                    fragments) {
                                if (fragment instanceof PlaybacksFragment) {
                                    ((PlaybacksFragment) fragment).selectTab(PlaybacksNavigationView.Tab.ALL_MERCHANTS);
                                }
                            }
                        } else {
                            noDataRedirectButton.setVisibility(View.GONE);
                        }
                    });

                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * requireContext needs the fragment attached, which holds when this is called from
     * onViewCreated.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Shows one category row when its list has items: finds its arrows, keeps them in step with
     * scrolling, hands the list to the adapter and sets tap handling. A null or empty list hides
     * the group instead.
     */
    public final void setupCategory(
            Group categoryGroup, List<Competition> list,
            MyAccountAdapter adapter, RecyclerView recyclerView,
            String category
    ) {
        if (list != null && list.size() > 0) {
            // Arrow ids are chosen by the same category strings used when sorting and are looked
            // up in the whole activity, not in the bound fragment view.
            int leftArrowResId = 0;
            switch (category) {
                case "shopping":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_shopping_left_arrow;
                    break;
                case "e-money":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_emoney_left_arrow;
                    break;
                case "load":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_load_left_arrow;
                    break;
                case "bills":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_bills_left_arrow;
                    break;
                case "subscriptions":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_subscriptions_left_arrow;
                    break;
                case "rides":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_rides_left_arrow;
                    break;
                case "loans":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_loans_left_arrow;
                    break;
                case "rewards":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_rewards_left_arrow;
                    break;
                case "food":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_food_left_arrow;
                    break;
                case "fuel":
                    leftArrowResId = R.id.fragment_playbacks_myaccount_fuel_left_arrow;
                    break;
            }
            final ImageView leftArrow = getActivity().findViewById(leftArrowResId);

            int rightArrowResId = 0;
            switch (category) {
                case "shopping":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_shopping_right_arrow;
                    break;
                case "e-money":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_emoney_right_arrow;
                    break;
                case "load":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_load_right_arrow;
                    break;
                case "bills":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_bills_right_arrow;
                    break;
                case "subscriptions":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_subscriptions_right_arrow;
                    break;
                case "rides":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_rides_right_arrow;
                    break;
                case "loans":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_loans_right_arrow;
                    break;
                case "rewards":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_rewards_right_arrow;
                    break;
                case "food":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_food_right_arrow;
                    break;
                case "fuel":
                    rightArrowResId = R.id.fragment_playbacks_myaccount_fuel_right_arrow;
                    break;
            }
            final ImageView rightArrow = getActivity().findViewById(rightArrowResId);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The right arrow hides once the row can scroll no further right and the left
                    // one at the start; they change only on scroll events, so before any scroll
                    // they keep the layout's visibility.
                    if (!recyclerView.canScrollHorizontally(1)) {
                        rightArrow.setVisibility(View.INVISIBLE);
                    } else {
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                    if (!recyclerView.canScrollHorizontally(-1)) {
                        leftArrow.setVisibility(View.INVISIBLE);
                    } else {
                        leftArrow.setVisibility(View.VISIBLE);
                    }
                }
            });

            categoryGroup.setVisibility(View.VISIBLE);
            // The adapter now holds the fragment's own list object, which is what lets clearLists
            // empty the row.
            adapter.merchants = list;
            // notifies the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
            adapter.merchantClickListener = (merchantId, logoUrl, title) -> {
                // A logo titled exactly "Mega Play" switches the main activity to the Mega Play
                // tab instead of opening account info; the cast requires the host to be a
                // MainActivity.
                if (title.equals("Mega Play")) {
                    if (getActivity() != null) {
                        ((MainActivity)getActivity()).selectPlayTab(PlayNavigationView.Tab.MEGA_PLAY);
                    }
                } else {
                    MyAccountNavigator navigator = presenter.navigator;
                    // One AccountInfoFragment is kept on the navigator and reused for every tap;
                    // its arguments are replaced with the tapped merchant's id and logo URL.
                    if (navigator.accountInfoFragment == null) {
                        navigator.accountInfoFragment = new AccountInfoFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("merchant_id", merchantId);
                    bundle.putString("merchant_logo_url", logoUrl);
                    navigator.accountInfoFragment.setArguments(bundle);
                    FragmentManager fragmentManager = navigator.fragmentRef.get().getActivity().getSupportFragmentManager();
                    String simpleName = AccountInfoFragment.class.getSimpleName();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Replaces the playbacks container with account info and adds it to the back
                    // stack under the class's simple name, so Back returns to this fragment and
                    // its view is built again.
                    transaction.replace(R.id.fragment_playbacks_container, navigator.accountInfoFragment, simpleName);
                    transaction.addToBackStack(simpleName);
                    transaction.commit();
                }
            };

        } else {
            categoryGroup.setVisibility(View.GONE);
        }
    }
}
