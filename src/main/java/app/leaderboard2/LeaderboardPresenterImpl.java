/*
 * Loads leaderboard pages for one category, pushes them straight into the fragment's views, and
 * starts games through a session request. The constructor has the app component's injector fill in
 * the dependencies. attachView creates a fresh CompositeDisposable and requests page 0, and
 * detachView disposes it, so fetchPage needs attachView to have run first. Each page request runs
 * on the IO scheduler and is delivered on the main thread to onLeaderboardLoaded or onLoadError,
 * and both cast the view to LeaderboardFragment and write its fields.
 */
package app.leaderboard2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.unity3d.ads.UnityAds;

import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.model.Competition;
import app.model.CompetitionList;
import app.model.DeviceInfo;
import app.model.Game;
import app.model.PlaceholderModel;
import app.model.ScoreSubmission;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderboardPresenterImpl implements LeaderboardPresenter {

    /**
     * These four are set by LeaderboardPresenterInjector during construction; api is cast to
     * ApiClient to reach its sub-APIs.
     */
    public IdentityStoreApi identityStore;
    public AuthContract api;
    public Context context;
    public PackageEvents packageEvents;

    /**
     * Null between detachView and the next attachView.
     */
    public LeaderboardView view;
    public LeaderboardNavigator navigator;
    /**
     * Recreated on each attach because, in RxJava, a disposed CompositeDisposable at once disposes
     * anything added to it later.
     */
    public CompositeDisposable disposables;
    public String category;

    /**
     * Must be set before trackInstall, which reads its id and version.
     */
    public Game gameInfo;

    public LeaderboardPresenterImpl(LeaderboardNavigator navigator, String category) {
        // Injection runs before navigator and category are stored; the injector only sets api,
        // identityStore, context and packageEvents.
        LantaBexApplication.appComponent.leaderboardPresenterInjector.injectMembers(this);

        this.navigator = navigator;
        this.category = category;
    }

    @Override
    public void attachView(LeaderboardView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        fetchPage(category, 0);
    }

    @Override
    public void detachView() {
        this.view = null;

        if (disposables != null) {
            // Cancels in-flight page and install requests so their callbacks cannot reach a
            // detached view.
            disposables.dispose();
        }
    }

    public void loadPage(int offset) {
        fetchPage(category, offset);
    }

    /**
     * Asks for 20 entries from offset; 20 matches the step the scroll listener adds to offset, so
     * its second extra request passes offset 40 with limit 20.
     */
    public void fetchPage(String type, int offset) {
        disposables.add(
                ((ApiClient) api).leaderboardApi
                        .getLeaderboardsByCategory(type, offset, 20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onLeaderboardLoaded, this::onLoadError));
    }

    /**
     * Shows a loading dialog and unregisters any pending ad listener so that listener cannot
     * launch the game a second time. It then creates a session from params with Retrofit's
     * asynchronous enqueue.
     */
    public void launchGame(Context context, HashMap<String, String> params, String packageName, String gameName) {
        // show loading alert
        String message = ((LeaderboardFragment)this.view).getString(
                R.string.format_dialog_loading_game_launching,
                gameName);
        AppUtils.showLoadingDialog(((LeaderboardFragment)view).getActivity(), message);

        if (((LeaderboardFragment)view).adsListener != null) {
            UnityAds.removeListener(((LeaderboardFragment)this.view).adsListener);
            ((LeaderboardFragment)this.view).adsListener = null;
        }

        // request authorization status
        ((ApiClient) api).sessionApi
                .createSession(params)
                .enqueue(new Callback<ScoreSubmission>() {
                    @Override
                    public void onResponse(
                            Call<ScoreSubmission> call,
                            Response<ScoreSubmission> response) {
                        // With a view still attached, the game opens only after the loading dialog
                        // is dismissed; after detach it opens directly.
                        if (view != null) {
                            AppUtils.dismissLoadingDialog(dialog -> navigator.openGame(context, packageName, response));
                        } else {
                            navigator.openGame(context, packageName, response);
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<ScoreSubmission> call,
                            Throwable t) {
                        // A failed session only closes the dialog; no game launches and no error
                        // is shown.
                        if (view != null) {
                            AppUtils.dismissLoadingDialog(null);
                        }
                    }
                });
    }

    public final void logInstallSuccess(DeviceInfo info) {
        timber.log.Timber.d("Track game install success");
    }

    public final void logInstallError(Throwable error) {
        timber.log.Timber.e("Track game install error");
    }

    /**
     * Builds a DeviceInfo whose phone id joins the stored user id and ANDROID_ID with an
     * underscore, so user u1 on device abc gives u1_abc. It posts this with the game's id and
     * version, and the result is only logged.
     */
    public final void trackInstall(PlaceholderModel model) {
        LeaderboardPresenterImpl presenter = (LeaderboardPresenterImpl) ((LeaderboardFragment)view).presenter;

        // get info
        String appId = gameInfo.getId();
        String version = gameInfo.getVersion();

        // device info
        DeviceInfo info = new DeviceInfo();
        String userId = ((IdentityStore) presenter.identityStore).loadUserProfile().getId();
        String deviceId = Settings.Secure.getString(presenter.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String manufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        info.setPhoneId(userId + "_" + deviceId);
        info.setManufacturer(manufacturer);
        info.setModel(deviceModel);
        info.setVersion(version);

        // track install
        presenter.disposables.add(
                ((ApiClient) presenter.api).gameApi
                        .installGame(appId, info)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(presenter::logInstallSuccess, presenter::logInstallError));
    }

    /**
     * A non-empty page becomes the list when items is null, or is appended by copying into a new
     * list, so 20 shown plus 20 loaded gives 40.
     */
    public final void onLeaderboardLoaded(CompetitionList result) {
        LeaderboardFragment view = (LeaderboardFragment)this.view;
        if (result != null) {
            view.swipeRefresh.setRefreshing(false);

            // register that this has more data
            view.hasMore = true;

            // update adapter data
            List<Competition> items = result.getItems();
            if (items != null && items.size() > 0) {
                view.emptyLabel.setVisibility(View.GONE);
                view.recyclerView.setVisibility(View.VISIBLE);
                view.setNoDataVisibility(View.GONE);

                if (view.adapter.items == null) {
                    view.adapter.items = items;
                } else {
                    List<Competition> newData = new ArrayList<>(view.adapter.items);
                    newData.addAll(items);
                    view.adapter.items = newData;
                }
                view.adapter.notifyDataSetChanged();

                // register scroll listener
                view.recyclerView.addOnScrollListener(new LoadMoreScrollListener(view, result));
            } else if (view.adapter.items == null) {
                // An empty later page leaves the entries already shown.
                view.emptyLabel.setVisibility(View.VISIBLE);
                view.recyclerView.setVisibility(View.GONE);
                view.setNoDataVisibility(View.VISIBLE);
            }
        } else {
            view.swipeRefresh.setRefreshing(false);
            view.emptyLabel.setVisibility(View.VISIBLE);
            view.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * For category "food" the message reads "Failed to load food leaderboards. Please try again."
     * hasMore stays false after a failed later page, so only Retry asks again, not scrolling.
     */
    public final void onLoadError(Throwable t) {
        String message = String.format("Failed to load %s leaderboards. Please try again.", category);
        LeaderboardFragment view = (LeaderboardFragment)this.view;

        view.swipeRefresh.setRefreshing(false);

        // show refresh
        int viewId = view.getSwipeRefreshId();
        // The snackbar is shown only when the category has a swipe-refresh id to anchor it; its
        // Retry action calls onRefresh, which re-requests the current offset.
        if (viewId != -1) {
            view.snackbar = Snackbar.make(
                    view.getActivity().findViewById(viewId),
                    message,
                    Snackbar.LENGTH_LONG);
            view.snackbar.setAction("Retry", v -> view.onRefresh(v));
            view.snackbar.show();
        }
    }
}
