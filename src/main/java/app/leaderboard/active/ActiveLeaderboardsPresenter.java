/*
 * Presents the active leaderboards screen and starts games from it. attachView stores the view,
 * creates a new disposable set and loads the list, which is filtered before the adapter shows it;
 * detachView clears the view and disposes every subscription. A launch can go through a
 * session-limit check first, then a session request whose response reaches the downloader once the
 * loading dialog closes. Install tracking sends device details after a package-added event for the
 * game held in pendingInstall. Every use of the view casts it to the active leaderboards fragment,
 * so only that fragment works as the view.
 */
package app.leaderboard.active;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsAdapter;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsFragment;

import app.model.Competition;
import app.model.CompetitionList;
import app.model.DeviceInfo;
import app.model.Game;
import app.model.PlaceholderModel;
import app.model.RawPage;
import app.model.ScoreSubmission;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.ui.drawer.leaderboards.contract.LeaderboardsContract;
import app.ui.drawer.leaderboards.contract.LeaderboardsContractView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveLeaderboardsPresenter implements LeaderboardsContractView {

    /**
     * The injected fields below are set by the members injector; service is cast to ApiClient to
     * reach its leaderboard, game and session APIs.
     */
    public AuthContract service;

    public PackageEvents packageEvents;

    public IdentityStoreApi identityStore;

    public Context context;

    public LeaderboardsContract view;
    public ActiveLeaderboardsDownloader downloader;
    public CompositeDisposable disposables;

    /**
     * checkSessionLimit reads this id and pendingLaunch to start the deferred launch, so both must
     * hold the chosen leaderboard and game before it runs.
     */
    public String pendingLeaderboardId;
    public Game pendingLaunch;
    /**
     * The game whose install is awaited; the download listener sets it and trackInstall reads its
     * id.
     */
    public Game pendingInstall;

    public ActiveLeaderboardsPresenter(ActiveLeaderboardsDownloader downloader) {
        this.downloader = downloader;

        // Injection runs inside the constructor, so service, packageEvents, identityStore and
        // context are set before any view attaches.
        LantaBexApplication.appComponent.activeLeaderboardsPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(LeaderboardsContract view) {
        this.view = view;
        // A new set is made on each attach because a disposed CompositeDisposable disposes
        // anything added later; loadLeaderboards needs this set to exist.
        disposables = new CompositeDisposable();

        loadLeaderboards();
    }

    @Override
    public void detachView() {
        view = null;
        // The null check covers a detach that happens before any attach.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void showLeaderboards(CompetitionList result) {
        // The spinner stops only for a non-null result; a null item list leaves the list and
        // empty-state layouts as they were.
        if (result != null) {
            List<Competition> items = result.getItems();
            ActiveLeaderboardsFragment fragment = (ActiveLeaderboardsFragment) view;

            fragment.swipeRefreshLayout.setRefreshing(false);

            if (items != null) {
                if (items.size() > 0) {
                    List<Competition> allowedList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        Competition competition = items.get(i);
                        // A competition is kept when its refundable amount is above zero or its
                        // name equals one fixed string; for example, amount 0.0 with any other
                        // name is dropped.
                        if ((competition.getRefundableAmount() > 0.0F) || competition.getName()
                            .equals("Mega Play")) {

                            allowedList.add(competition);
                        }
                    }

                    // If every item is filtered out, the empty state shows even though the server
                    // returned items; for example, 3 items, none refundable and none with the
                    // fixed name, give the no-data layout.
                    fragment.noDataLayout.setVisibility(allowedList.size() > 0 ? View.GONE : View.VISIBLE);
                    fragment.recyclerView.setVisibility(allowedList.size() > 0 ? View.VISIBLE : View.GONE);
                    ActiveLeaderboardsAdapter adapter = fragment.adapter;
                    // The filtered list replaces the adapter's list outright rather than being
                    // merged into it.
                    adapter.leaderboards = allowedList;
                    // notify the adapter's observers that the data changed
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty list from the server goes straight to the empty state.
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Error handler for the leaderboard load. It shows a fixed message rather than the throwable,
     * and shows nothing once the view has detached.
     */
    public final void showLoadError(Throwable t) {
        LeaderboardsContract view = this.view;
        if (view != null) {
            ((ActiveLeaderboardsFragment) view).showError(
                "Failed to load the active leaderboards. Please try again.");
        }
    }

    /**
     * Receives the count of existing sessions and closes the loading dialog first. Any count above
     * zero shows the session-limit dialog and stops there; a count of zero launches with
     * pendingLeaderboardId and pendingLaunch; a null page only closes the dialog.
     */
    public final void checkSessionLimit(RawPage page) {
        ((ActiveLeaderboardsFragment) view).dismissLoadingDialog(null);

        if (page != null) {
            if (page.getCount() > 0) {
                ((ActiveLeaderboardsFragment) view).showConfirmDialog(
                    context.getString(R.string.label_leaderboard_session_limit_header_popup),
                    context.getString(R.string.label_leaderboard_session_limit_body_popup));
            } else {
                launchGame(pendingLeaderboardId, pendingLaunch);
            }
        }
    }

    /**
     * Results are delivered on the main thread so the fragment's views can be changed. This needs
     * the disposables set from attachView; without it the add throws NullPointerException.
     */
    public void loadLeaderboards() {
        disposables.add(((ApiClient) service).leaderboardApi.getActiveLeaderboards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showLeaderboards, this::showLoadError));
    }

    /**
     * Success and error handlers for the install report only write a log line.
     */
    public final void logInstallSuccess(DeviceInfo info) {
        timber.log.Timber.d("Track game install success");
    }

    public final void logInstallError(Throwable t) {
        timber.log.Timber.e("Track game install error");
    }

    /**
     * Runs when the package-added event fires for pendingInstall's package. The phone id joins the
     * user id and the Android ID with an underscore, so user "u1" and id "abc" give "u1_abc";
     * manufacturer and model come from Build. The identity store, context, service and disposables
     * are read through the fragment's presenter reference, not through this instance's fields.
     */
    public final void trackInstall(PlaceholderModel result) {
        ActiveLeaderboardsPresenter presenter =
            (ActiveLeaderboardsPresenter) ((ActiveLeaderboardsFragment) this.view).presenter;
        String gameId = pendingInstall.getId();

        DeviceInfo info = new DeviceInfo();
        String userId = ((IdentityStore) presenter.identityStore).getUserInfo().getId();
        String androidId = Settings.Secure.getString(presenter.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.setPhoneId(userId + "_" + androidId);
        info.setManufacturer(Build.MANUFACTURER);
        info.setModel(Build.MODEL);

        presenter.disposables.add(((ApiClient) presenter.service).gameApi.installGame(gameId, info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success -> presenter.logInstallSuccess(success), error -> presenter.logInstallError(error)));
    }

    /**
     * Launch error handler: while a view is attached, it closes the loading dialog and shows a
     * fixed message.
     */
    public final void showLaunchError(Throwable t) {
        LeaderboardsContract view = this.view;
        if (view != null) {
            ((ActiveLeaderboardsFragment) view).dismissLoadingDialog(null);
            ((ActiveLeaderboardsFragment) this.view).showError("Failed to launch game. Please try again.");
        }
    }

    /**
     * Shows a loading dialog naming the game, removes the fragment's ad listener, then requests a
     * session for the leaderboard. After a response, the game's package is launched only once the
     * dialog has been dismissed, so the dialog is gone first; a failed call only closes the
     * dialog.
     */
    public void launchGame(String leaderboardId, Game game) {
        LeaderboardsContract view = this.view;
        String message = context.getString(R.string.format_dialog_loading_game_launching, game.getName());
        Fragment fragment = (ActiveLeaderboardsFragment) view;
        // The dialog needs an activity, so a detached fragment gets no dialog, but the session
        // request is still sent.
        if (fragment.getActivity() != null) {
            AppUtils.showLoadingDialog(fragment.getActivity(), message);
        }
        ((ActiveLeaderboardsFragment) this.view).removeAdListener();

        HashMap<String, String> params = new HashMap<>();
        // The only request parameter is the leaderboard id, under the key leaderboard_id.
        params.put("leaderboard_id", leaderboardId);

        Callback<ScoreSubmission> callback = new Callback<ScoreSubmission>() {
            @Override
            public void onResponse(Call<ScoreSubmission> call, Response<ScoreSubmission> response) {
                LeaderboardsContract currentView = ActiveLeaderboardsPresenter.this.view;
                // The response can arrive after detachView; with no view attached, nothing is
                // launched.
                if (currentView != null) {
                    DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                            // handleResponse itself checks for success and for the presence of
                            // both the URL and the token.
                            downloader.handleResponse(context, game.getPackageName(), response);
                        }
                    };

                    ((ActiveLeaderboardsFragment) currentView).dismissLoadingDialog(listener);
                }
            }

            @Override public void onFailure(Call<ScoreSubmission> call, Throwable t) {
                LeaderboardsContract currentView = ActiveLeaderboardsPresenter.this.view;
                if (currentView != null) {
                    ((ActiveLeaderboardsFragment) currentView)
                        .dismissLoadingDialog(null);
                }
            }
        };

        ((ApiClient) service).sessionApi.createSession(params).enqueue(callback);
    }
}
