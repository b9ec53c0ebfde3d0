/*
 * Loads one page of leaderboard data for the all-merchants list and hands it to the attached
 * fragment, or shows a Snackbar with a Retry action on failure. The constructor injects service,
 * attachView creates the disposable container that loadMerchants adds to, and detachView cancels
 * pending requests. Calls must go attachView, then loadMerchants, and detachView last.
 */
package app.playbacks.tabs.allmerchants;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants.AllMerchantsFragment;

import app.auth.contract.AuthContract;
import app.model.CompetitionList;
import app.mvp.ViewCallback;
import app.network.ApiClient;
import app.playbacks.tabs.allmerchants.view.MerchantsListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MerchantsPresenter implements ViewCallback {

    public CompositeDisposable disposables;

    public AuthContract service;

    public MerchantsListView view;
    public MerchantsNavigator navigator;

    public MerchantsPresenter(MerchantsNavigator navigator) {
        // Fills service through MerchantsPresenterMembersInjector before any load can use it.
        LantaBexApplication.appComponent.merchantsPresenterInjector.injectMembers(this);
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object view) {
        this.view = (MerchantsListView) view;
        // A fresh container on each attach, because the one disposed in detachView would dispose
        // anything added to it at once.
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        view = null;

        if (disposables != null) {
            // Cancels in-flight loads so their handlers do not run against the cleared view.
            disposables.dispose();
            disposables = null;
        }
    }

    public void loadMerchants(int page) {
        // The network call runs on the io scheduler and the result is delivered on the main
        // scheduler. Both handlers cast view, so view must not be null until detachView runs.
        disposables.add(
            ((ApiClient) service).leaderboardApi.getLeaderboards(page, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMerchantsLoaded, this::onLoadError));
    }

    public final void onMerchantsLoaded(CompetitionList items) {
        // A null result leaves the shown list as it is.
        if (items != null) {
            ((AllMerchantsFragment) view).showMerchants(items);
        }
    }

    public final void onLoadError(Throwable err) {
        AllMerchantsFragment fragment = (AllMerchantsFragment) view;
        // Stops the pull-to-refresh spinner so the user can pull again.
        fragment.swipeRefreshLayout.setRefreshing(false);

        Snackbar snackbar = Snackbar.make(
            fragment.getActivity().findViewById(R.id.fragment_playbacks_allmerchants_swiperefresh),
            "Failed to load playbacks data. Please try again.",
            Snackbar.LENGTH_LONG);

        // Retry hands the tapped view to the fragment's refresh method.
        snackbar.setAction("Retry", view -> fragment.refresh(view));

        fragment.snackbar = snackbar;
        fragment.snackbar.show();
    }
}
