/*
 * Shows merchants as horizontally scrolling rows, one per category, each with its own group, list
 * and pair of arrows. Each time a view is built, the fragment resets its data, creates adapters
 * and lists, and asks the presenter for page 0. Every page passed to showMerchants is appended to
 * one combined list, and the next page is requested until the reported count is covered. Only then
 * is the combined list split by category and each category bound to its row, which also wires
 * arrow updates and merchant clicks to the presenter's navigator. The presenter survives view
 * rebuilds, while lists and adapters are made per view and emptied on refresh and destroy.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;
import com.lantabex.ui.main.navigation.play.PlayNavigationView;
import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import app.model.Competition;
import app.model.CompetitionList;
import app.playbacks.tabs.allmerchants.MerchantsNavigator;
import app.playbacks.tabs.allmerchants.MerchantsPresenter;
import app.playbacks.tabs.allmerchants.view.MerchantsListView;

import app.shared.util.helpers.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MerchantsListView so the presenter can hand its results here. The fields are public
 * because the binding class assigns the views straight into them.
 */
public class AllMerchantsFragment extends Fragment implements MerchantsListView {

    /**
     * Set by AllMerchantsFragment_ViewBinding when ButterKnife.bind runs in onViewCreated, and
     * null until then.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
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
     * ConstraintLayout groups: setting a group's visibility applies to every view it references,
     * so one call shows or hides a whole category row.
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
     * Recreated on every onViewCreated; clearMerchants tolerates them being null before the first
     * view exists.
     */
    public AllMerchantsAdapter shoppingAdapter;
    public AllMerchantsAdapter emoneyAdapter;
    public AllMerchantsAdapter loadAdapter;
    public AllMerchantsAdapter billsAdapter;
    public AllMerchantsAdapter subscriptionsAdapter;
    public AllMerchantsAdapter ridesAdapter;
    public AllMerchantsAdapter loansAdapter;
    public AllMerchantsAdapter rewardsAdapter;
    public AllMerchantsAdapter foodAdapter;
    public AllMerchantsAdapter fuelAdapter;

    /**
     * Per-category lists, filled only after the last page arrives. Each one becomes its adapter's
     * backing list in bindCategory, so clearing a list also empties that row on screen.
     */
    public List<Competition> shoppingMerchants;
    public List<Competition> emoneyMerchants;
    public List<Competition> loadMerchants;
    public List<Competition> billsMerchants;
    public List<Competition> subscriptionsMerchants;
    public List<Competition> ridesMerchants;
    public List<Competition> loansMerchants;
    public List<Competition> rewardsMerchants;
    public List<Competition> foodMerchants;
    public List<Competition> fuelMerchants;

    /**
     * Accumulates every page of the current load. It is created lazily in showMerchants and is not
     * replaced in onViewCreated, so only clearMerchants keeps old pages from mixing with a new
     * load.
     */
    public List<Competition> allMerchants;
    public MerchantsPresenter presenter;
    public Snackbar snackbar;
    /**
     * Offset of the last page requested; it steps by 20 and clearMerchants resets it to 0.
     */
    public int pageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_playbacks_allmerchants, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A navigator is built on every onCreate but reaches the presenter only when no presenter
        // exists yet, so a kept presenter keeps its first navigator.
        MerchantsNavigator navigator = new MerchantsNavigator(this);
        if (presenter == null) {
            presenter = new MerchantsPresenter(navigator);
        }
    }

    /**
     * With false, the lists are emptied but kept for reuse; with true, they are emptied and then
     * their fields are set to null. Emptying comes first either way, so an adapter still holding
     * the same list object sees zero items. pageOffset is reset in both cases.
     */
    public final void clearMerchants(boolean withCollection) {
        pageOffset = 0;
        if (shoppingMerchants != null) {
            shoppingMerchants.clear();
            if (withCollection) {
                shoppingMerchants = null;
            }
        }

        if (emoneyMerchants != null) {
            emoneyMerchants.clear();
            if (withCollection) {
                emoneyMerchants = null;
            }
        }

        if (loadMerchants != null) {
            loadMerchants.clear();
            if (withCollection) {
                loadMerchants = null;
            }
        }

        if (billsMerchants != null) {
            billsMerchants.clear();
            if (withCollection) {
                billsMerchants = null;
            }
        }

        if (subscriptionsMerchants != null) {
            subscriptionsMerchants.clear();
            if (withCollection) {
                subscriptionsMerchants = null;
            }
        }

        if (ridesMerchants != null) {
            ridesMerchants.clear();
            if (withCollection) {
                ridesMerchants = null;
            }
        }

        if (loansMerchants != null) {
            loansMerchants.clear();
            if (withCollection) {
                loansMerchants = null;
            }
        }

        if (rewardsMerchants != null) {
            rewardsMerchants.clear();
            if (withCollection) {
                rewardsMerchants = null;
            }
        }

        if (foodMerchants != null) {
            foodMerchants.clear();
            if (withCollection) {
                foodMerchants = null;
            }
        }

        if (fuelMerchants != null) {
            fuelMerchants.clear();
            if (withCollection) {
                fuelMerchants = null;
            }
        }

        // The combined list is emptied too, so the next load starts from nothing rather than
        // appending to earlier pages.
        if (allMerchants != null) {
            allMerchants.clear();
            if (withCollection) {
                allMerchants = null;
            }
        }

        // The adapters hold these same lists, so they are told at once that the lists are empty.
        for (AllMerchantsAdapter adapter : new AllMerchantsAdapter[] {shoppingAdapter, emoneyAdapter, loadAdapter, billsAdapter,
                subscriptionsAdapter, ridesAdapter, loansAdapter, rewardsAdapter, foodAdapter, fuelAdapter}) {
            // Adapters are null before the first view exists and are skipped then.
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills the view fields from the inflated layout through the generated binding class;
        // everything below relies on them being set.
        ButterKnife.bind(this, view);
        // A view built again (back from a merchant screen) starts over from an empty list and offset 0.
        clearMerchants(false);
        // The presenter is kept across view recreation (see onCreate), so the view and a fresh disposable
        // container are attached again every time a view is built.
        presenter.view = this;
        presenter.disposables = new CompositeDisposable();

        // The first request goes out before the category lists and adapters below are created; the
        // sorting step in showMerchants adds into those lists.
        presenter.loadMerchants(0);
        // The spinner stays on until showMerchants reaches its final page.
        swipeRefreshLayout.setRefreshing(true);

        // The swipe gesture turns the spinner on by itself, so the listener only resets the data
        // and starts again from page 0.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            clearMerchants(false);
            presenter.loadMerchants(0);
        });

        // Fresh adapters are made for each view, and the previous view's adapters are dropped with
        // their rows.
        shoppingAdapter = new AllMerchantsAdapter();
        emoneyAdapter = new AllMerchantsAdapter();
        loadAdapter = new AllMerchantsAdapter();
        billsAdapter = new AllMerchantsAdapter();
        subscriptionsAdapter = new AllMerchantsAdapter();
        ridesAdapter = new AllMerchantsAdapter();
        loansAdapter = new AllMerchantsAdapter();
        rewardsAdapter = new AllMerchantsAdapter();
        foodAdapter = new AllMerchantsAdapter();
        fuelAdapter = new AllMerchantsAdapter();

        // New empty lists for each view, ready for the sorting step; bindCategory later hands each
        // one to its adapter.
        shoppingMerchants = new ArrayList<>();
        emoneyMerchants = new ArrayList<>();
        loadMerchants = new ArrayList<>();
        billsMerchants = new ArrayList<>();
        subscriptionsMerchants = new ArrayList<>();
        ridesMerchants = new ArrayList<>();
        loansMerchants = new ArrayList<>();
        rewardsMerchants = new ArrayList<>();
        foodMerchants = new ArrayList<>();
        fuelMerchants = new ArrayList<>();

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

    /**
     * Does the same reset and reload as a swipe, but must switch the spinner on itself because no
     * gesture did it. The View argument is not used.
     */
    public void refresh(View view) {
        clearMerchants(false);
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadMerchants(0);
    }

    public void showMerchants(CompetitionList competitionList) {
        // When a page's items are null, nothing is added and no further page is requested, so the
        // spinner keeps its current state.
        List<Competition> merchants = competitionList.getItems();
        if (merchants != null) {
            if (allMerchants == null) {
                allMerchants = new ArrayList<>();
            }
            allMerchants.addAll(merchants);
            // Keep requesting pages of 20 until the total count is covered, then sort by category
            if (competitionList.getCount() > pageOffset) {
                // Example: with a count of 45, requests go out at offsets 0, 20, 40 and 60. After
                // the page for 60 arrives, 45 > 60 is false, so sorting starts.
                pageOffset += 20;
                presenter.loadMerchants(pageOffset);
            } else {
                // Reached once, after the last page; the spinner goes off before the rows are
                // filled.
                swipeRefreshLayout.setRefreshing(false);
                // Matching is by exact category string. Any other value stays in allMerchants but
                // lands in no row.
                for (Competition c : allMerchants) {
                    switch (c.getCategory()) {
                        case "shopping":
                            shoppingMerchants.add(c);
                            break;
                        case "e-money":
                            emoneyMerchants.add(c);
                            break;
                        case "load":
                            loadMerchants.add(c);
                            break;
                        case "bills":
                            billsMerchants.add(c);
                            break;
                        case "subscriptions":
                            subscriptionsMerchants.add(c);
                            break;
                        case "rides":
                            ridesMerchants.add(c);
                            break;
                        case "loans":
                            loansMerchants.add(c);
                            break;
                        case "rewards":
                            rewardsMerchants.add(c);
                            break;
                        case "food":
                            foodMerchants.add(c);
                            break;
                        case "fuel":
                            fuelMerchants.add(c);
                            break;
                    }
                }
                // Every category is bound, including empty ones, so rows with no merchants get
                // hidden.
                bindCategory(shoppingGroup, shoppingMerchants, shoppingAdapter, shoppingRv, "shopping");
                bindCategory(emoneyGroup, emoneyMerchants, emoneyAdapter, emoneyRv, "e-money");
                bindCategory(loadGroup, loadMerchants, loadAdapter, loadRv, "load");
                bindCategory(billsGroup, billsMerchants, billsAdapter, billsRv, "bills");
                bindCategory(subscriptionGroup, subscriptionsMerchants, subscriptionsAdapter, subscriptionsRv, "subscriptions");
                bindCategory(ridesGroup, ridesMerchants, ridesAdapter, ridesRv, "rides");
                bindCategory(loansGroup, loansMerchants, loansAdapter, loansRv, "loans");
                bindCategory(rewardsGroup, rewardsMerchants, rewardsAdapter, rewardsRv, "rewards");
                bindCategory(foodGroup, foodMerchants, foodAdapter, foodRv, "food");
                bindCategory(fuelGroup, fuelMerchants, fuelAdapter, fuelRv, "fuel");
            }
        }
    }

    /**
     * Sets the adapter, then a horizontal layout manager. requireContext throws if the fragment is
     * not attached.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        // A horizontal row, matching the horizontal scroll checks used for the arrows.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * When the list has entries, looks up the row's two arrows, keeps them in step with scrolling,
     * hands the list to the adapter and installs the click handler; otherwise hides the row.
     */
    public final void bindCategory(Group group, List<Competition> merchants, AllMerchantsAdapter adapter, RecyclerView recyclerView, String category) {
        if (merchants != null && merchants.size() > 0) {
            int resourceId = 0;
            // The two switches map the category name to its left arrow id and then its right arrow
            // id; the names match those used in showMerchants.
            switch (category) {
                case "shopping":
                    resourceId = R.id.fragment_playbacks_allmerchants_shopping_left_arrow;
                    break;
                case "e-money":
                    resourceId = R.id.fragment_playbacks_allmerchants_emoney_left_arrow;
                    break;
                case "load":
                    resourceId = R.id.fragment_playbacks_allmerchants_load_left_arrow;
                    break;
                case "bills":
                    resourceId = R.id.fragment_playbacks_allmerchants_bills_left_arrow;
                    break;
                case "subscriptions":
                    resourceId = R.id.fragment_playbacks_allmerchants_subscriptions_left_arrow;
                    break;
                case "rides":
                    resourceId = R.id.fragment_playbacks_allmerchants_rides_left_arrow;
                    break;
                case "loans":
                    resourceId = R.id.fragment_playbacks_allmerchants_loans_left_arrow;
                    break;
                case "rewards":
                    resourceId = R.id.fragment_playbacks_allmerchants_rewards_left_arrow;
                    break;
                case "food":
                    resourceId = R.id.fragment_playbacks_allmerchants_food_left_arrow;
                    break;
                case "fuel":
                    resourceId = R.id.fragment_playbacks_allmerchants_fuel_left_arrow;
                    break;
            }

            // The arrow is looked up in the activity's whole view tree rather than in this
            // fragment's view.
            ImageView leftArrow = getActivity().findViewById(resourceId);

            switch (category) {
                case "shopping":
                    resourceId = R.id.fragment_playbacks_allmerchants_shopping_right_arrow;
                    break;
                case "e-money":
                    resourceId = R.id.fragment_playbacks_allmerchants_emoney_right_arrow;
                    break;
                case "load":
                    resourceId = R.id.fragment_playbacks_allmerchants_load_right_arrow;
                    break;
                case "bills":
                    resourceId = R.id.fragment_playbacks_allmerchants_bills_right_arrow;
                    break;
                case "subscriptions":
                    resourceId = R.id.fragment_playbacks_allmerchants_subscriptions_right_arrow;
                    break;
                case "rides":
                    resourceId = R.id.fragment_playbacks_allmerchants_rides_right_arrow;
                    break;
                case "loans":
                    resourceId = R.id.fragment_playbacks_allmerchants_loans_right_arrow;
                    break;
                case "rewards":
                    resourceId = R.id.fragment_playbacks_allmerchants_rewards_right_arrow;
                    break;
                case "food":
                    resourceId = R.id.fragment_playbacks_allmerchants_food_right_arrow;
                    break;
                case "fuel":
                    resourceId = R.id.fragment_playbacks_allmerchants_fuel_right_arrow;
                    break;
                default:
                    resourceId = 0;
                    break;
            }

            ImageView rightArrow = getActivity().findViewById(resourceId);
            // Direction 1 asks whether the row can still scroll toward its end, and -1 toward its
            // start. Each arrow shows only while there is more to reveal on its side, and the
            // arrows are updated from these scroll callbacks.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (recyclerView.canScrollHorizontally(1)) {
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                    else {
                        rightArrow.setVisibility(View.INVISIBLE);
                    }

                    if (recyclerView.canScrollHorizontally(-1)) {
                        leftArrow.setVisibility(View.VISIBLE);
                    }
                    else {
                        leftArrow.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Makes every view the group references visible, showing the whole row.
            group.setVisibility(View.VISIBLE);

            // The adapter shares this very list object, which is why clearMerchants can empty a
            // row by clearing the list.
            adapter.merchants = merchants;
            adapter.notifyDataSetChanged();
            // Clicks take one of three routes. The merchant named "Mega Play" switches the
            // activity to the Mega Play tab. One with no link URL opens the account info screen
            // with its id and logo URL. Any other merchant opens the merchant screen with its link
            // URL.
            adapter.merchantClickListener = (merchantId, merchantLogoUrl, merchantLinkUrl, name) -> {
                if (name.equals("Mega Play")) {
                    // Skips the tab switch when the fragment is no longer attached to an activity
                    // at click time.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).selectPlayTab(PlayNavigationView.Tab.MEGA_PLAY);
                    }
                } else {
                    if (merchantLinkUrl == null) {
                        MerchantsNavigator navigator = presenter.navigator;
                        // Each screen fragment is created once per navigator and reused, with its
                        // arguments replaced on every click.
                        if (navigator.accountInfoFragment == null) {
                            navigator.accountInfoFragment = new AccountInfoFragment();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("merchant_id", merchantId);
                        bundle.putString("merchant_logo_url", merchantLogoUrl);
                        navigator.accountInfoFragment.setArguments(bundle);
                        navigator.showFragment(navigator.accountInfoFragment);
                    } else {
                        MerchantsNavigator navigator = presenter.navigator;
                        if (navigator.merchantFragment == null) {
                            navigator.merchantFragment = new MerchantFragment();
                        }
                        // A bundle with a single entry under "MERCHANT_LINK_URL".
                        Bundle bundle = AppUtils.bundleOf("MERCHANT_LINK_URL", merchantLinkUrl);
                        navigator.merchantFragment.setArguments(bundle);
                        navigator.showFragment(navigator.merchantFragment);
                    }
                }
            };
        } else {
            // A null or empty category collapses its whole row.
            group.setVisibility(View.GONE);
        }
    }

    // Releases the presenter, the merchant lists and any shown snackbar
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's hold on this view before the lists are dropped.
        presenter.detachView();
        // With true, each list is emptied and then its field is nulled, so adapters still holding
        // those lists see them empty.
        clearMerchants(true);
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
}
