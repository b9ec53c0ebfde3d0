/*
 * Loads the user's missions page by page and renders them into the attached MissionsFragment.
 * attachView creates the disposable container and loads offset 0. Each loadMissions call first
 * disposes any request in flight, then asks for available, ongoing and completed missions, 20 at a
 * time. Results are appended to the adapter; an empty result shows a no-data layout worded by the
 * selected tab, and an error shows a snackbar with a retry action.
 */
package d.i.i.c.f0.missions;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.missions.MissionsAdapter;
import com.lantabex.ui.main.navigation.missions.MissionsFragment;

import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.model.RewardTask;
import app.model.RewardTaskList;
import app.mvp.ViewCallback;

import d.i.i.c.f0.missions.view.MissionsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MissionsPresenter implements ViewCallback {

    public AuthContract api;

    public MissionsView view;
    public CompositeDisposable disposables;
    public FragmentReference fragmentRef;

    public MissionsPresenter(FragmentReference fragmentRef) {
        // Injection runs before fragmentRef is stored, so api is set before attachView can load
        // missions.
        LantaBexApplication.appComponent.missionsPresenterInjector.injectMembers(this);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void attachView(Object view) {
        this.view = (MissionsView) view;
        disposables = new CompositeDisposable();
        loadMissions(0);
    }

    /**
     * Disposes pending loads, then replaces the container so new subscriptions can still be added.
     * Before attachView, disposables is null and nothing happens.
     */
    public final void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            // The disposed container is kept; the next attachView creates a new one.
            disposables.dispose();
        }
    }

    public final void onMissionsLoaded(RewardTaskList rewardTaskList) {
        // A null list changes nothing, and the refresh spinner stays as it was.
        if (rewardTaskList != null) {
            MissionsFragment fragment = (MissionsFragment) view;
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.noDataLayout.setVisibility(View.GONE);
            // Re-arms MissionsScrollListener, which clears this flag before it asks for a page.
            fragment.canLoadMore = true;
            List<RewardTask> items = rewardTaskList.getItems();
            // A null or empty item list shows the no-data layout and leaves the adapter untouched.
            if (items != null && items.size() > 0) {
                MissionsAdapter adapter = fragment.adapter;
                List<RewardTask> currentItems = adapter.missions;
                // The first page is taken as is. Later pages are copied with the current items
                // into a new list, so 20 plus 20 give 40.
                if (currentItems == null) {
                    adapter.missions = items;
                } else {
                    List<RewardTask> mergedItems = new ArrayList<>(currentItems);
                    mergedItems.addAll(items);
                    adapter.missions = mergedItems;
                }
                // notify the adapter's observers that the data changed
                adapter.notifyDataSetChanged();
                // Each non-empty page adds a listener holding this page's RewardTaskList, whose
                // count decides whether more pages exist.
                fragment.recyclerView.addOnScrollListener(new MissionsScrollListener(fragment, rewardTaskList));
            } else {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.noDataImage.setImageResource(R.drawable.ic_missions);
                fragment.noDataImage.setColorFilter(ContextCompat.getColor(fragment.getActivity(), R.color.colorLightGrey), PorterDuff.Mode.MULTIPLY);
                // Only the active and completed tabs set text; for any other tab, the earlier text
                // stays.
                switch (fragment.selectedTab) {
                    case MISSIONS_ACTIVE:
                        fragment.noDataSpiel.setText(fragment.getResources().getString(R.string.format_no_missions_data, "active"));
                        break;
                    case MISSIONS_COMPLETED:
                        fragment.noDataSpiel.setText(fragment.getResources().getString(R.string.format_no_missions_data, "completed"));
                        break;
                }
            }
        }
    }

    public final void onMissionsError(Throwable error) {
        // No snackbar is shown when the view is already detached.
        if (view != null) {
            MissionsFragment fragment = (MissionsFragment) view;
            fragment.swipeRefreshLayout.setRefreshing(false);
            // The snackbar is anchored on the swipe-refresh view found in the activity. Its Retry
            // action calls the fragment's onRetryClicked.
            Snackbar snackbar = Snackbar.make(
                    fragment.getActivity().findViewById(R.id.fragment_missions_swipe_refresh),
                    "Failed to load the missions. Please try again.", Snackbar.LENGTH_LONG);
            snackbar.setAction("Retry", fragment::onRetryClicked);
            fragment.snackbar = snackbar;
            fragment.snackbar.show();
        }
    }

    public void loadMissions(int page) {
        // Any earlier request is disposed first, so only the latest loadMissions result reaches
        // onMissionsLoaded.
        clearDisposables();
        // page is an item offset stepped by 20 in MissionsScrollListener, and 20 is also the page
        // size.
        disposables.add(((ApiClient)api).missionApi.getUserMissionsByStatuses(
                "AVAILABLE",
                "ONGOING",
                "COMPLETED",
                page,
                20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMissionsLoaded, this::onMissionsError));
    }
}
