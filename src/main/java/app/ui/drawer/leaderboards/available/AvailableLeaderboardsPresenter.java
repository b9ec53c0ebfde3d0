/*
 * Loads available leaderboards, joins one by creating a session and launching the game, and
 * reports a game install to the server. attachView keeps the view and a new disposable container,
 * then requests page 0; the list arrives on the main thread at showLeaderboards or showLoadError.
 * joinLeaderboard shows a loading dialog and enqueues a session request whose successful response
 * goes to the LeaderboardJoinHandler. registerInstall builds a DeviceInfo from gameInfo and device
 * data, sends it and only logs the outcome.
 */
package app.ui.drawer.leaderboards.available;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.View;


import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.activity.available_leaderboards.AvailableLeaderboardsFragment;
import com.unity3d.ads.UnityAds;

import app.model.CompetitionList;
import app.model.DeviceInfo;
import app.model.Game;
import app.model.PlaceholderModel;
import app.model.ScoreSubmission;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.packages.events.PackageEvents;
import app.ui.drawer.leaderboards.available.view.AvailableLeaderboardsMarker;
import app.ui.drawer.leaderboards.available.view.AvailableLeaderboardsView;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailableLeaderboardsPresenter implements AvailableLeaderboardsView {

    public Context context;
    public AuthContract api;
    public IdentityStoreApi identityStore;
    public PackageEvents packageEvents;
    public AvailableLeaderboardsMarker view;
    /**
     * Supplied by the constructor. It turns a successful session response into a game launch.
     */
    public LeaderboardJoinHandler joinHandler;
    public CompositeDisposable disposables;
    /**
     * registerInstall reads this field's id and version, so it must be set before that call.
     */
    public Game gameInfo;

    /**
     * Injection runs before joinHandler is set, so api, identityStore, context and packageEvents are
     * ready once construction returns.
     */
    public AvailableLeaderboardsPresenter(LeaderboardJoinHandler handler) {
        LantaBexApplication.appComponent.availableLeaderboardsPresenterInjector.injectMembers(this);
        joinHandler = handler;
    }

    @Override
    public void attachView(AvailableLeaderboardsMarker view) {
        this.view = view;
        disposables = new CompositeDisposable();
        loadPage(0);
    }

    /**
     * Install tracking failures are only logged, and the user sees nothing.
     */
    public final void onTrackInstallError(Throwable error) {
        timber.log.Timber.e("Track game install error");
    }

    public final void onTrackInstallSuccess(DeviceInfo info) {
        timber.log.Timber.d("Track game install success");
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void loadPage(int page) {
        // Requires attachView first, because disposables is created there.
        disposables.add(((ApiClient) api).leaderboardApi.getLeaderboards(page, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLeaderboards, this::showLoadError));
    }

    public void joinLeaderboard(Context context, HashMap<String, String> params, String packageName, String gameName) {
        // The view is cast to the concrete fragment for its activity, strings and ads listener, so
        // this needs an attached view.
        AvailableLeaderboardsFragment fragment = (AvailableLeaderboardsFragment) view;
        AppUtils.showLoadingDialog(fragment.getActivity(),
                fragment.getString(R.string.format_dialog_loading_game_launching,
                        gameName));

        // A listener left on the fragment is unregistered from Unity Ads and cleared before the
        // session request starts.
        AvailableLeaderboardsFragment.UnityAdsResultListener adsListener = fragment.adsListener;
        if (adsListener != null) {
            UnityAds.removeListener(adsListener);
            fragment.adsListener = null;
        }
        ((ApiClient) api).sessionApi.createSession(params).enqueue(new Callback<ScoreSubmission>() {
            @Override
            public void onResponse(Call<ScoreSubmission> call, Response<ScoreSubmission> response) {
                // A successful response launches the game; an unsuccessful one closes the dialog
                // and shows an error, as a failure does.
                if (response.isSuccessful()) {
                    // With the view attached, the launch waits until the loading dialog is
                    // dismissed. With it detached, the game launches at once and the dialog is not
                    // touched.
                    if (view != null) {
                        // the game is launched once the loading dialog is dismissed
                        DialogInterface.OnDismissListener dialogDismissListener =
                                dialog -> joinHandler.launchGame(context, packageName, response);
                        AppUtils.dismissLoadingDialog(dialogDismissListener);
                    } else {
                        joinHandler.launchGame(context, packageName, response);
                    }
                } else if (view != null) {
                    AppUtils.dismissLoadingDialog(null);
                    ((AvailableLeaderboardsFragment) view).showError("Failed to join leaderboards. Please try again.", false);
                }
            }

            @Override
            public void onFailure(Call<ScoreSubmission> call, Throwable t) {
                // A failed request with a detached view does nothing.
                if (view != null) {
                    AppUtils.dismissLoadingDialog(null);
                    ((AvailableLeaderboardsFragment) view).showError("Failed to join leaderboards. Please check your internet connection.", false);
                }
            }
        });
    }

    public final void registerInstall(PlaceholderModel data) {
        // The presenter is reached through the fragment's presenter field, and its api,
        // identityStore, context and disposables are used from there.
        AvailableLeaderboardsView presenterView = ((AvailableLeaderboardsFragment) view).presenter;
        String gameId = gameInfo.getId();
        String gameVersion = gameInfo.getVersion();
        AvailableLeaderboardsPresenter presenter = (AvailableLeaderboardsPresenter) presenterView;
        DeviceInfo deviceInfo = new DeviceInfo();
        // identityStore is cast to IdentityStore to read the current user's id.
        String userId = ((IdentityStore) presenter.identityStore).getUserInfo().getId();
        String androidId = Settings.Secure.getString(presenter.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // the device id joins the account id and the Android id
        deviceInfo.setPhoneId(userId + "_" + androidId);
        deviceInfo.setManufacturer(manufacturer);
        deviceInfo.setModel(model);
        deviceInfo.setVersion(gameVersion);
        // The request is added to the presenter's disposables, so detachView on that presenter
        // disposes it.
        presenter.disposables.add(((ApiClient) presenter.api).gameApi.installGame(gameId, deviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> presenter.onTrackInstallSuccess(result), error -> presenter.onTrackInstallError(error)));
    }

    public final void showLeaderboards(CompetitionList data) {
        if (data != null) {
            ((AvailableLeaderboardsFragment) view).onLeaderboardsLoaded(data);
        }
        else {
            // Null data stops the spinner, shows the empty-state layout and hides the list.
            AvailableLeaderboardsFragment fragment = ((AvailableLeaderboardsFragment) view);
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Passing true asks the fragment for a retry option. Both join errors pass false.
     */
    public final void showLoadError(Throwable error) {
        ((AvailableLeaderboardsFragment) view).showError("Failed to load available leaderboards. Please try again.", true);
    }

}
