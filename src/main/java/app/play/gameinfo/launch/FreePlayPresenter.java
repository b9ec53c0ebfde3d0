/*
 * This presenter drives the free-play screen. attachView loads the first page of games and the
 * weekly free-play competition. RxJava results are rendered on the main thread straight into the
 * fields of the attached FreePlayFragment, and scroll listeners continue paging by calling
 * loadGamesPage with a growing item offset. Launching a game creates a session through Retrofit
 * and passes the response to GameInfoHelper once the loading dialog closes. Installs of a
 * downloaded game are reported through sendInstall using pendingGame. Every RxJava subscription
 * goes into disposables, which attachView creates and detachView disposes, so loads must start
 * only after attachView.
 */
package app.play.gameinfo.launch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.play.freeplay.FreePlayAdapter;
import com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragment;
import com.unity3d.ads.UnityAds;

import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;
import app.model.Competition;
import app.model.DeviceInfo;
import app.model.Game;
import app.model.GameList;
import app.model.PlaceholderModel;
import app.model.RawPage;
import app.model.ScoreSubmission;
import app.play.syvodex.view.SyvoDexContract;
import app.play.syvodex.view.SyvoDexView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreePlayPresenter implements SyvoDexContract {

    /**
     * These four fields are set by the members injector in the constructor. The code casts api to
     * ApiClient and identityStore to IdentityStore, so the injected objects must be of those
     * types.
     */
    public AuthContract api;
    public PackageEvents packageEvents;
    public IdentityStoreApi identityStore;
    public Context applicationContext;

    /**
     * Read together with selectedGame by onSessionLimit to launch the game. Neither field is
     * assigned in this class.
     */
    public String leaderboardId;
    public SyvoDexView freePlayView;
    public CompositeDisposable disposables;
    public GameInfoHelper gameInfoHelper;
    public Game selectedGame;
    /**
     * The game whose install is awaited. The download callback sets it before starting the
     * installer, and sendInstall reads it.
     */
    public Game pendingGame;

    public FreePlayPresenter(GameInfoHelper gameInfoHelper) {
        // Injection runs first, so api, packageEvents, identityStore and applicationContext are
        // set before any other code of this presenter runs.
        LantaBexApplication.appComponent.freePlayPresenterInjector.injectMembers(this);
        this.gameInfoHelper = gameInfoHelper;
    }

    @Override
    public void attachView(SyvoDexView view) {
        freePlayView = view;
        // A fresh container is needed on each attach, because detachView disposed the old one and
        // a disposed CompositeDisposable disposes anything later added to it at once.
        disposables = new CompositeDisposable();
        // Page 0 is item offset 0; later offsets come from FreePlayScrollListener.
        loadGamesPage(0);
        loadFreePlayBoard();
    }

    public void reloadPage(int page) {
        loadGamesPage(page);
    }


    public void launchGame(String leaderboardId, Game game) {
        String message = applicationContext.getString(R.string.format_dialog_loading_game_launching, game.getName());
        // The dialog stays up until one of the session callbacks below dismisses it.
        AppUtils.showLoadingDialog(((FreePlayFragment) freePlayView).getActivity(), message);
        FreePlayFragment fragment = (FreePlayFragment) this.freePlayView;
        FreePlayFragment.AdsListener adsListener = fragment.adsListener;
        // The fragment's Unity Ads listener is unregistered and cleared, so ad callbacks no longer
        // reach the fragment after a launch.
        if (adsListener != null) {
            UnityAds.removeListener(adsListener);
            fragment.adsListener = null;
        }

        HashMap<String, String> params = new HashMap<>();
        // The session request carries only the leaderboard id.
        params.put("leaderboard_id", leaderboardId);
        ((ApiClient)api).sessionApi.createSession(params).enqueue(new Callback<ScoreSubmission>() {
            @Override
            public void onResponse(Call<ScoreSubmission> call, Response<ScoreSubmission> response) {
                // This Retrofit call is not tracked by disposables, so it can complete after
                // detachView; the null check keeps it away from a detached view.
                if (freePlayView != null) {
                    // onResponse also fires for non-2xx replies, so the helper gets the raw
                    // response. The launch waits until the dialog has been dismissed.
                    DialogInterface.OnDismissListener dismissListener = dialog -> gameInfoHelper.launchGame(applicationContext, game.getPackageName(), response);
                    ((FreePlayFragment) freePlayView).dismissLoadingDialog(dismissListener);
                }
            }

            @Override
            public void onFailure(Call<ScoreSubmission> call, Throwable t) {
                // On a network failure the dialog is closed and no message is shown.
                if (freePlayView != null) {
                    ((FreePlayFragment) freePlayView).dismissLoadingDialog(null);
                }
            }
        });
    }

    /**
     * method for handling unsuccessful launch game operation
     */
    public final void onLaunchError(Throwable error) {
        // Both the dialog dismissal and the error text are skipped when no view is attached.
        if (freePlayView != null) {
            ((FreePlayFragment)freePlayView).dismissLoadingDialog(null);
            ((FreePlayFragment)freePlayView).showError("Failed to launch game. Please try again.");
        }
    }

    public final void trackInstallError(Throwable error) {
        // The failure is only logged, and the install report is not sent again.
        timber.log.Timber.e("Track game install error");
    }

    public void loadFreePlayBoard() {
        // The competition goes to showGameDetails; any error switches the screen to its failed
        // group.
        disposables.add(((ApiClient)api).leaderboardApi.getFreePlayBoard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGameDetails, this::onFreePlayBoardError));
    }

    /**
     * Only logs; the DeviceInfo returned by the backend is not used.
     */
    public final void onInstallSuccess(DeviceInfo deviceInfo) {
        /// track game install called to backend api
        timber.log.Timber.d("Track game install success");
    }

    public final void sendInstall(PlaceholderModel placeholderModel) {
        // This relies on the download callback having set pendingGame; if it is null, getId
        // throws.
        Game game = pendingGame;
        FreePlayFragment fragment = (FreePlayFragment) freePlayView;
        // Services are read through the presenter the fragment currently holds rather than through
        // this.
        FreePlayPresenter presenter = (FreePlayPresenter) fragment.presenter;
        String gameId = game.getId();
        String version = game.getVersion();
        DeviceInfo deviceInfo = new DeviceInfo();
        String userId = ((IdentityStore) presenter.identityStore).getUserInfo().getId();
        // "android_id" is the key of Settings.Secure.ANDROID_ID.
        String androidId = Settings.Secure.getString(presenter.applicationContext.getContentResolver(), "android_id");
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The phone id joins the user id and the Android id with an underscore; for example, user
        // "u1" and id "abc" give "u1_abc".
        deviceInfo.setPhoneId(userId + "_" + androidId);
        deviceInfo.setManufacturer(manufacturer);
        deviceInfo.setModel(model);
        // This is the game's version, not the device's OS version.
        deviceInfo.setVersion(version);
        presenter.disposables.add(((ApiClient)presenter.api).gameApi.installGame(gameId, deviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onInstallSuccess, presenter::trackInstallError));
    }

    @Override
    public void detachView() {
        // The view is cleared first, so Retrofit callbacks still in flight see null and do
        // nothing.
        freePlayView = null;
        if (disposables != null) {
            // This also ends the package-added and install-report subscriptions.
            disposables.dispose();
        }
    }

    /**
     * No null check is needed here, because this runs only from an RxJava subscription, and
     * detachView disposes those subscriptions before the view goes away.
     */
    public final void onFreePlayBoardError(Throwable error) {
        FreePlayFragment fragment = ((FreePlayFragment)freePlayView);
        fragment.loadingPB.setVisibility(View.GONE);
        fragment.detailsGroup.setVisibility(View.INVISIBLE);
        fragment.failedGroup.setVisibility(View.VISIBLE);
    }

    /**
     * page is an item offset, and each request asks for 30 items.
     */
    public final void loadGamesPage(int page) {
        disposables.add(((ApiClient)api).gameApi.getGames(
                page,
                30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGamesLoaded, this::onGamesPageError));
    }

    /**
     * Appends the loaded page of games to the adapter's items and listens for scrolling
     * to load the next page.
     */
    public final void onGamesLoaded(GameList gameList) {
        if (gameList != null) {
            FreePlayFragment fragment = (FreePlayFragment) freePlayView;
            fragment.swipeRefreshLayout.setRefreshing(false);
            // This re-arms paging. The scroll listener clears the flag before it requests a page,
            // so only one request runs at a time.
            fragment.hasNextPage = true;
            FreePlayAdapter adapter = fragment.adapter;
            List<Game> items = gameList.getItems();
            List<Game> currentItems = adapter.games;
            // The first page is taken as is. Later pages are copied with the current items into a
            // new list, so 30 existing plus 30 new items give 60, and the adapter's previous list
            // is left unchanged.
            if (currentItems == null) {
                adapter.games = items;
            } else {
                List<Game> mergedItems = new ArrayList<>(currentItems);
                mergedItems.addAll(items);
                adapter.games = mergedItems;
            }
            // notify the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
            // Each loaded page adds another listener holding that page's GameList, whose total
            // count decides whether more pages exist.
            fragment.recyclerView.addOnScrollListener(new FreePlayScrollListener(fragment, gameList));
        }
    }

    /**
     * handling when games page loading/fetching fails from the server.
     */
    public final void onGamesPageError(Throwable error) {
        ((FreePlayFragment) freePlayView).showError("Failed to fetch games data. Please try again.");
    }

    /**
     * Shows the weekly free play competition and sets up the install button for its game.
     */
    public final void showGameDetails(Competition competition) {
        FreePlayFragment fragment = (FreePlayFragment)freePlayView;
        // The spinner is hidden even when the competition is null.
        fragment.loadingPB.setVisibility(View.GONE);
        if (competition != null) {
            fragment.detailsGroup.setVisibility(View.VISIBLE);
            fragment.failedGroup.setVisibility(View.GONE);
            fragment.descriptionTV.setText(fragment.getString(R.string.spiel_weekly_freeplay_bonus));
            // Shows the formatted refundable amount followed by " Credits".
            fragment.creditsTV.setText(String.format("%s Credits", AppUtils.formatAmount(competition.getRefundableAmount())));

            Button installButton = fragment.installButton;
            Context context = fragment.getActivity();
            Game game = competition.getGame();
            String merchant = competition.getMerchant();
            String linkMerchantUrl = competition.getLinkMerchantUrl();
            String status = competition.getStatus();
            boolean claimedLinkReward = competition.isClaimedLinkReward();
            // Label order: a merchant link wins; then "coming_soon" with a claimed link reward
            // shows linked; any status other than "available" or "coming_soon" shows not
            // available. A null status, "available", or an unclaimed "coming_soon" leaves the
            // label null.
            String label = null;
            if (linkMerchantUrl != null) {
                label = context.getString(R.string.format_playback_link_merchant, merchant);
            } else if (status != null && status.equals("coming_soon") && claimedLinkReward) {
                label = context.getString(R.string.label_linked);
            } else if (status != null && !status.equals("available") && !status.equals("coming_soon")) {
                label = context.getString(R.string.label_not_available);
            }
            if (label == null) {
                // offer the download unless the game is already installed
                String packageName = game.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                boolean installed = false;
                try {
                    // getPackageInfo throws when the package is absent. Any exception leaves
                    // installed false.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (Exception e) {
                    // not installed
                }
                // An installed game gets the tournament label; otherwise the button offers to
                // download the game by name.
                label = installed ? context.getString(R.string.label_weekly_freeplay_tournament) : context.getString(R.string.format_playback_download, game.getName());
            }
            installButton.setText(label);

            // Picasso loads the competition icon into the merchant logo, with no completion
            // callback.
            com.squareup.picasso.Picasso.with(fragment.getActivity()).load(competition.getIcon()).into(fragment.merchantLogo, null);
            // A click passes the whole competition to the fragment, which decides what to do.
            fragment.installButton.setOnClickListener(view -> fragment.onGameClicked(competition, view));
        }
    }

    public final void onSessionLimit(RawPage rawPage) {
        ((FreePlayFragment)freePlayView).dismissLoadingDialog(null);
        if (rawPage != null) {
            // A count above zero shows the session-limit dialog, whose continue and cancel buttons
            // are wired through fragment.listenerHolder. A count of zero or less launches the game
            // straight away.
            if (rawPage.getCount() > 0) {
                FreePlayFragment fragment = (FreePlayFragment) freePlayView;
                String header = applicationContext.getString(R.string.label_leaderboard_session_limit_header_popup);
                String body = applicationContext.getString(R.string.label_leaderboard_session_limit_body_popup);
                AppUtils.createDialog(fragment.getActivity(), true, header, body, fragment.getString(R.string.label_continue),
                        fragment.getString(R.string.label_cancel), fragment.listenerHolder, null).show();
            } else {
                // leaderboardId and selectedGame must already be set, since launchGame reads the
                // game's name and package.
                launchGame(leaderboardId, selectedGame);
            }
        }
    }
}
