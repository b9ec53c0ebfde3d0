/*
 * The free play screen shows a three-column grid of games and a leaderboard details header, driven
 * by a FreePlayPresenter created in onCreate and attached once the view is bound. Pull to refresh
 * resets paging and asks the presenter for page zero and the board, while tapping a game pushes a
 * GameInfoFragment onto the main container's back stack. onGameClicked chooses how a competition
 * starts: install if the package is missing, check ongoing sessions when there is a refundable
 * amount, otherwise confirm through a dialog. Launches go through playOrShowAd, which shows a
 * ready Unity interstitial first and launches from its callbacks. onDestroyView detaches the
 * presenter and releases the ad listener, snackbar, dialogs and list contents.
 */
package com.lantabex.ui.main.navigation.play.freeplay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.GameInfoFragment;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.model.Competition;
import app.model.Game;
import app.network.ApiClient;
import app.ui.listener.ClickListenerGroup;
import app.play.gameinfo.launch.FreePlayDownloadCallback;
import app.play.gameinfo.launch.FreePlayPresenter;
import app.play.gameinfo.launch.GameInfoHelper;
import app.play.syvodex.view.SyvoDexContract;
import app.play.syvodex.view.SyvoDexView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FreePlayFragment extends Fragment implements SyvoDexView {

    public TextView descriptionTV;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView merchantLogo;
    public TextView creditsTV;
    public Group detailsGroup;
    public Group failedGroup;
    public ProgressBar loadingPB;
    public ImageView dropdownButton;
    public Button installButton;
    public ProgressBar progressBar;

    /**
     * Declared as the contract type, but it is cast to FreePlayPresenter wherever paging,
     * launching or the board is needed, so those paths expect the FreePlayPresenter built in
     * onCreate.
     */
    public SyvoDexContract presenter;

    public FreePlayAdapter adapter;

    public ClickListenerGroup listenerHolder;

    public Snackbar errorSnackbar;

    /**
     * Static, so it counts view creations across all instances for the life of the process; the
     * first creation skips the help prompt and later ones may show it.
     */
    public static int viewCount = 0;

    public Dialog promptDialog;
    public Dialog helpDialog;

    /**
     * Current page index, which resetGames sets back to 0 together with hasNextPage true;
     * showError's retry shows the bottom progress bar only when this is above 0.
     */
    public int page = 0;
    public boolean hasNextPage = true;
    /**
     * The one Unity Ads listener this fragment registers; it is kept so it can be removed before a
     * replacement is added and when the view is destroyed.
     */
    public AdsListener adsListener;
    public String interstitialPlacementId;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding is deferred to onViewCreated, so every bound field is still null when this
        // returns.
        return inflater.inflate(R.layout.fragment_freeplay, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GameInfoHelper gameInfoHelper = new GameInfoHelper(this);
        // The presenter is built once per fragment instance and, unlike the parent fragment's, is
        // not cleared in onDestroyView, so it is reattached to each new view.
        if (null == presenter) {
            presenter = new FreePlayPresenter(gameInfoHelper);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before attachView and before any of the field accesses below.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // The refresh spinner shows from the start; in this class, showError is what stops it.
        swipeRefreshLayout.setRefreshing(true);
        // Refresh order matters: resetGames first sets page to 0, so loadGamesPage requests the
        // first page; the board reload and the activity's presenter refresh follow.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            resetGames();
            ((FreePlayPresenter) presenter).loadGamesPage(page);

            ((FreePlayPresenter) presenter).loadFreePlayBoard();

            // Skipped while detached, because the activity is needed as a MainActivity.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).refreshPresenter();
            }
        });

        adapter = new FreePlayAdapter();
        // Handles a tap against the presenter's GameInfoHelper, reusing one GameInfoFragment and
        // giving it new arguments holding the tapped game each time.
        adapter.itemClickListener = game -> {
            GameInfoHelper navigator = ((FreePlayPresenter) presenter).gameInfoHelper;
            if (navigator.gameInfoFragment == null) {
                navigator.gameInfoFragment = new GameInfoFragment();
            }
            Bundle arguments = new Bundle();
            arguments.putParcelable("GAME_SELECTED_KEY", game);
            navigator.gameInfoFragment.setArguments(arguments);
            FragmentManager fragmentManager = navigator.fragmentRef.get().getActivity().getSupportFragmentManager();
            String tag = GameInfoFragment.class.getSimpleName();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // puts the game info screen into the main container, on the back stack
            transaction.replace(R.id.activity_main_fragment_container, navigator.gameInfoFragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        };

        recyclerView.setAdapter(adapter);
        // Three columns that scroll vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3,
                RecyclerView.VERTICAL, false));
        // Declares that the list's own size does not depend on its contents, so item changes do
        // not trigger a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        // Shown only from the second creation onward: on the first open viewCount is 0, so nothing
        // appears and it becomes 1; the next open shows the prompt unless the do-not-show flag is
        // set.
        if (viewCount > 0) {
            String headerPrompt = getString(R.string.label_free_play_header_popup);
            String bodyPrompt = getString(R.string.label_free_play_body_popup);
            Activity activity = getActivity();
            if (activity != null) {
                SharedPreferences preferences = activity.getSharedPreferences("FreePlayFragmentPreferences", Context.MODE_PRIVATE);
                // The prompt is hidden once FREE_PLAY_PROMPT_DO_NOT_SHOW is true in this
                // preference file; showPromptDialog receives the same file name and key.
                boolean isVisible = !preferences.getBoolean("FREE_PLAY_PROMPT_DO_NOT_SHOW", false);

                if (isVisible) {
                    AppUtils.showPromptDialog(getActivity(),
                            true,
                            headerPrompt,
                            bodyPrompt,
                            "FreePlayFragmentPreferences",
                            "FREE_PLAY_PROMPT_DO_NOT_SHOW");
                }
            }
        }
        viewCount++;

        // Kept in a field because playOrShowAd needs the placement id after this method returns.
        interstitialPlacementId = getString(R.string.UNITY_ADS_INTERSTITIAL_PLACEMENT_ID);
        // Loading now is what lets playOrShowAd later find the placement ready; AdsListener loads
        // again after each finished ad.
        loadAd(interstitialPlacementId);

        // The header starts in its loading state, and the retry handler in the binding class
        // restores these same four states.
        detailsGroup.setVisibility(View.INVISIBLE);
        failedGroup.setVisibility(View.INVISIBLE);
        loadingPB.setVisibility(View.VISIBLE);
        dropdownButton.setVisibility(View.INVISIBLE);
        descriptionTV.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();

        // Removing the Unity listener stops a later ad callback from launching a game for this
        // destroyed view.
        if (adsListener != null) {
            UnityAds.removeListener(adsListener);
            adsListener = null;
        }

        // Clearing the list and paging here means a recreated view starts again from page 0.
        resetGames();

        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
            errorSnackbar = null;
        }

        // Each dialog is dismissed only if it is still showing, then dropped so it no longer
        // references the old activity.
        if (promptDialog != null) {
            if (promptDialog.isShowing()) {
                promptDialog.dismiss();
            }

            promptDialog = null;
        }

        if (helpDialog != null) {
            if (helpDialog.isShowing()) {
                helpDialog.dismiss();
            }
            helpDialog = null;
        }

        this.listenerHolder = null;
    }

    /**
     * Stops both progress indicators and shows a long snackbar on the swipe layout found through
     * the activity, so getActivity() must be non-null here.
     */
    public void showError(String message) {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.fragment_freeplay_swipe_refresh),
                message,
                Snackbar.LENGTH_LONG);
        // Retry reloads the current page rather than page 0; for example, after a failure on page
        // 2 it reloads page 2 and shows the bottom progress bar, while on page 0 only the refresh
        // spinner shows.
        snackbar.setAction("Retry", view -> {
            swipeRefreshLayout.setRefreshing(true);
            ((FreePlayPresenter) presenter).reloadPage(page);
            progressBar.setVisibility(page > 0 ? View.VISIBLE : View.GONE);
        });
        // Kept so onDestroyView can dismiss it.
        errorSnackbar = snackbar;
        errorSnackbar.show();
    }

    public void showMessage(String message) {
        AppUtils.showToast(getActivity(), message);
    }

    public void onGameClicked(Competition competition, View view) {
        Game game = competition.getGame();
        String packageName = competition.getGame().getPackageName();

        promptDialog = new Dialog(getActivity());

        // When the package is missing the game is not launched: the user is sent to the Play Store
        // or an APK download starts, depending on the game's install type.
        boolean isInstalled = AppUtils.isPackageInstalled(getActivity(), packageName);
        if (!isInstalled) {
            FragmentActivity activity = getActivity();
            String name = game.getName();
            String apk = game.getApk();
            String gamePackageName = game.getPackageName();
            String installType = game.getInstallType();

            // Compared with the literal "playstore"; any other non-null value starts an APK
            // download whose callback receives this fragment, the game and the activity, and a
            // null install type throws.
            if (installType.equals("playstore")) {
                AppUtils.openPlayStore(activity, gamePackageName);
            } else {
                AppUtils.downloadApk(activity, name,
                        apk, new FreePlayDownloadCallback(this, game, activity));
            }
        } else if (competition.getRefundableAmount() > 0) {
            // Reached when the game is installed and the competition's refundable amount is above
            // zero; the listener group is built only when none is pending, and its listener plays
            // the game and then clears listenerHolder so the next click builds a fresh group.
            if (listenerHolder == null) {
                listenerHolder = new ClickListenerGroup();
                ClickListenerGroup group = listenerHolder;
                View.OnClickListener freePlayListener = v -> {
                    Activity activity = getActivity();
                    Game clickedGame = competition.getGame();
                    String name = clickedGame.getName();
                    String gamePackageName = clickedGame.getPackageName();

                    String leaderboardID = competition.getId();
                    Map<String, String> logParams = new HashMap<>();
                    logParams.put("leaderboard_id", leaderboardID);

                    playOrShowAd(competition, clickedGame);
                    listenerHolder = null;
                };

                group.listeners.add(freePlayListener);
            }

            // The session check runs on the presenter's fields: the leaderboard id and game are
            // stored on it first, then ongoing sessions are fetched on the io scheduler and
            // delivered on the main thread to onSessionLimit or onLaunchError.
            FreePlayPresenter freePlayPresenter = (FreePlayPresenter) presenter;
            String leaderboardId = competition.getId();
            SyvoDexView playView = freePlayPresenter.freePlayView;
            String message = freePlayPresenter.applicationContext.getString(R.string.spiel_checking_leaderboard_sessions);
            ((FreePlayFragment) playView).showMessage(message);
            freePlayPresenter.leaderboardId = leaderboardId;
            freePlayPresenter.selectedGame = game;
            // The subscription goes into the presenter's disposables, so disposing that container
            // cancels a check that is still running.
            freePlayPresenter.disposables.add(((ApiClient) freePlayPresenter.api).leaderboardApi
                    .getOngoingSessions(leaderboardId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sessions -> freePlayPresenter.onSessionLimit(sessions),
                            throwable -> freePlayPresenter.onLaunchError(throwable)));
        } else {
            // Installed with no refundable amount: the user confirms through a prompt; the field
            // has to hold this dialog before the continue button is tapped, because the handler
            // dismisses it through promptDialog.
            promptDialog = AppUtils.createPromptDialog(getActivity(),
                    true,
                    getString(R.string.label_free_play_mode),
                    getString(R.string.label_prompt_playback_zero),
                    getString(R.string.label_continue),
                    v -> {
                        playOrShowAd(competition, game);
                        promptDialog.dismiss();
                    });
        }
    }

    public void dismissLoadingDialog(DialogInterface.OnDismissListener listener) {
        AppUtils.dismissLoadingDialog(listener);
    }

    /**
     * If the interstitial is ready, this replaces the listener and shows the ad, and the game
     * launches from AdsListener's finish or error callback; otherwise the game launches at once.
     */
    public final void playOrShowAd(Competition competition, Game game) {
        if (UnityAds.isReady(interstitialPlacementId)) {
            String leaderboardId = competition.getId();
            // The listener an earlier, unfinished ad left is removed, so only this play launches.
            if (adsListener != null) UnityAds.removeListener(adsListener);
            adsListener = new AdsListener(leaderboardId, game);
            UnityAds.addListener(adsListener);
            UnityAds.show(getActivity(), interstitialPlacementId);
        } else {
            String leaderboardId = competition.getId();
            ((FreePlayPresenter) presenter).launchGame(leaderboardId, game);
        }
    }

    /**
     * The second argument is a load listener; with null, readiness is only seen through
     * UnityAds.isReady.
     */
    public final void loadAd(String placementId) {
        UnityAds.load(placementId, null);
    }

    /**
     * The prompt from createPromptDialog is kept in helpDialog so that both its okay button and
     * onDestroyView can dismiss it.
     */
    public void onHelpClicked() {
        helpDialog = new Dialog(getActivity());
        helpDialog = AppUtils.createPromptDialog(getActivity(),
                true,
                getString(R.string.label_free_play_header_popup),
                getString(R.string.label_free_play_body_popup),
                getString(R.string.label_okay),
                view -> {
                    helpDialog.dismiss();
                });
    }

    public final void resetGames() {
        // Before onViewCreated creates the adapter, this changes nothing, including page and
        // hasNextPage.
        if (adapter == null) return;

        page = 0;
        hasNextPage = true;

        // The list is cleared in place because adapter.games is the shared list; a null list has
        // nothing to clear.
        if (adapter.games != null) {
            adapter.games.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the leaderboard id and game chosen when the ad was requested, so the game launched
     * after the ad is the one that was tapped.
     */
    public class AdsListener implements IUnityAdsListener {

        public String leaderboardId;
        public Game game;


        public AdsListener(String leaderboardId, Game game) {
            this.leaderboardId = leaderboardId;
            this.game = game;
        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        /**
         * The game launches whatever the finish state, so a skipped ad still starts it; the next
         * interstitial is then loaded for a later play.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            ((FreePlayPresenter) presenter).launchGame(leaderboardId, game);
            loadAd(placementId);
        }

        /**
         * An ad error does not block play, and the game launches anyway, but no new ad is loaded
         * on this path.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            ((FreePlayPresenter) presenter).launchGame(leaderboardId, game);
        }
    }
}
