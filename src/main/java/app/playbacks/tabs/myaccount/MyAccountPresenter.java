/*
 * Loads leaderboard data for the my-account tab and passes it to the attached MyAccountFragment,
 * or shows a Snackbar with a Retry action when loading fails. The constructor injects service,
 * attachView creates the disposable container that loadAccount adds to, and detachView cancels
 * what is pending, so loadAccount works only between attachView and detachView.
 */
package app.playbacks.tabs.myaccount;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.playbacks.tabs.my_account.MyAccountFragment;

import app.auth.contract.AuthContract;
import app.model.CompetitionList;
import app.mvp.ViewCallback;
import app.network.ApiClient;
import app.playbacks.tabs.myaccount.view.MyAccountView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MyAccountPresenter implements ViewCallback {

    public CompositeDisposable disposables;

    public AuthContract service;

    public MyAccountView view;
    public MyAccountNavigator navigator;

    public MyAccountPresenter(MyAccountNavigator navigator) {
        // service is set here by MyAccountPresenterMembersInjector, so it is ready before
        // attachView.
        LantaBexApplication.appComponent.myAccountPresenterInjector.injectMembers(this);
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object view) {
        this.view = (MyAccountView) view;
        // Recreated on each attach because detachView disposes the old container, which would then
        // dispose new requests at once.
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        view = null;

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * The page number goes to getLeaderboards unchanged; service must be an ApiClient or the cast
     * below throws.
     */
    public void loadAccount(int page) {

        // Loading happens on the io scheduler and results come back on the main thread.
        disposables.add(
            ((ApiClient) service).leaderboardApi.getLeaderboards(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccountLoaded, this::onLoadError));
    }

    public final void onAccountLoaded(CompetitionList items) {
        if (items != null) {
            ((MyAccountFragment) view).onItemsLoaded(items);
        }
    }

    public final void onLoadError(Throwable err) {
        MyAccountFragment fragment = (MyAccountFragment) view;
        // Clears the refresh spinner so the user can pull again.
        fragment.swipeRefreshLayout.setRefreshing(false);

        Snackbar snackbar = Snackbar.make(
            fragment.getActivity().findViewById(R.id.fragment_playbacks_myaccount_swiperefresh),
            "Failed to load playbacks data. Please try again.",
            Snackbar.LENGTH_LONG);

        // Retry passes the tapped view to the fragment's retry handler.
        snackbar.setAction("Retry", view -> fragment.onRetryClick(view));

        fragment.errorSnackbar = snackbar;
        fragment.errorSnackbar.show();
    }
}
