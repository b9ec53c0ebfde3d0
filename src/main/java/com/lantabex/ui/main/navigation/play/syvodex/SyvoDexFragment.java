/*
 * Shows a competition screen with its prize pool, estimated payout rows and a join or play button,
 * which showContent fills from a CompetitionSummary. onCreate creates the presenter, and
 * onViewCreated attaches this view, starts the refresh spinner, may show a one-time prompt and
 * starts loading a Unity ad. A button tap opens the join screen, checks ongoing sessions before
 * play with an optional ad first, or sends the user to install the game.
 */
package com.lantabex.ui.main.navigation.play.syvodex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.navigation.play.syvodex.syvodex_join.SyvoDexJoinFragment;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.model.CompetitionSummary;
import app.model.Game;
import app.network.ApiClient;
import app.ui.listener.ClickListenerGroup;
import app.play.syvodex.launch.SyvoDexDownloadCallback;
import app.play.syvodex.launch.SyvoDexJoinHelper;
import app.play.syvodex.launch.SyvoDexPresenter;
import app.syvodex.buy.contract.SyvoDexBuyPresenter;
import app.syvodex.buy.contract.SyvoDexBuyView;

import java.util.Objects;

public class SyvoDexFragment extends Fragment implements SyvoDexBuyView {

    /*
    Dependencies - View
     */
    public SyvoDexAdapter rankAdapter;

    /*
    Dependencies - Presenter
     */
    public SyvoDexBuyPresenter presenter;

    /*
    Dependencies - UI
     */
    // Views
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to GONE in onViewCreated and to VISIBLE only in showContent, so the screen stays blank
     * until showContent runs.
     */
    public ConstraintLayout syvoDexRoot;
    public TextView grandPrizeAmountTV;
    public RecyclerView recyclerView;
    public Button joinButton;
    // Others
    public Snackbar snackbar;
    /**
     * Held so that onDestroyView can close a dialog still on screen when the view goes away.
     */
    public Dialog helpDialog;

    // Ads
    public AdResultListener adListener;
    /**
     * Read from a string resource in onViewCreated and used for loading the ad, for the readiness
     * check and for showing it.
     */
    public String adPlacementId;
    /**
     * Non-null while a tap's ad-then-join listener is registered, which stops later taps from
     * adding another; the listener itself and onDestroyView set it back to null.
     */
    public ClickListenerGroup clickHandler;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_syvodex, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyvoDexJoinHelper joinHelper = new SyvoDexJoinHelper(this);
        // A presenter already in the field is kept; otherwise one is built with a join helper made
        // from this fragment, whose fragmentRef later supplies the activity for the join
        // transaction.
        if(presenter == null)
            presenter = new SyvoDexPresenter(joinHelper);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // presenter is set in onCreate, which the fragment lifecycle runs before this method, so
        // it is non-null here.
        presenter.attachView(this);

        /*
        Dependencies - View Logic
         */
        // Hide content until it is loaded
        syvoDexRoot.setVisibility(View.GONE);

        // Set RefreshLayout
        swipeRefreshLayout.setRefreshing(true);
        // Pulling to refresh reloads Mega Play through the presenter.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            ((SyvoDexPresenter)presenter).loadSyvoDex();
        });

        // set Rank Adapter
        rankAdapter = new SyvoDexAdapter();
        // prizeMap is still null here, so the list shows no rows until showContent assigns it.
        recyclerView.setAdapter(rankAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        String head = getString(R.string.label_mega_play_header_popup);
        String body = getString(R.string.label_mega_play_body_popup);
        if (getActivity() != null) {
            SharedPreferences preferences = getActivity()
                    .getSharedPreferences("SyvoDexFragmentPreferences", Context.MODE_PRIVATE);
            // A missing key reads as false, so the prompt shows until this key is stored as true;
            // the same file and key are handed to the prompt helper.
            if (!preferences.getBoolean("MEGA_PLAY_PROMPT_DO_NOT_SHOW", false)) {
                AppUtils.showPromptDialog(getActivity(), true, head, body,
                        "SyvoDexFragmentPreferences", "MEGA_PLAY_PROMPT_DO_NOT_SHOW");
            }
        }

        adPlacementId = getString(R.string.UNITY_ADS_INTERSTITIAL_PLACEMENT_ID);
        // Loading starts together with the view so that UnityAds.isReady can already be true at
        // the first play tap; loadAd runs again after each finished ad.
        loadAd(adPlacementId);

    }

    public void onHelpClicked() {
        // The dialog built here is replaced by the one createPromptDialog returns; the dismiss lambda
        // reads the field, so it closes that returned dialog.
        helpDialog = new Dialog(getActivity());
        helpDialog = AppUtils.createPromptDialog(getActivity(), true,
                getString(R.string.label_mega_play_header_popup),
                getString(R.string.label_mega_play_body_popup),
                getString(R.string.label_okay),
                v -> {helpDialog.dismiss();});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated, so a recreated view attaches again to the same
        // presenter kept from onCreate.
        presenter.detachView();
        if (helpDialog != null) {
            if(helpDialog.isShowing())
                helpDialog.dismiss();
            helpDialog = null;
        }
        // Lets the next view build a fresh ad-then-join listener on its first play tap.
        clickHandler = null;
    }

    // ================
    // Contract methods
    // ================

    public void showToast(String message) {
        AppUtils.showToast(getActivity(), message);
    }

    /**
     * competition and its game must be non-null; the click listener set below captures both.
     */
    public void showContent(CompetitionSummary competition) {

        Game game = competition.getGame();
        String packageName = game.getPackageName();
        game.getName();

        // set controls
        syvoDexRoot.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        grandPrizeAmountTV.setText(AppUtils.formatAmount(competition.getPrizePool()));
        // The label follows isJoined at the time of this call, and the listener checks isJoined
        // again on each tap.
        joinButton.setText(competition.isJoined() ? "PLAY" : "JOIN NOW" );

        // set button event
        joinButton.setOnClickListener(v -> {
            if(!competition.isJoined()) {

                SyvoDexJoinHelper joinHelper = ((SyvoDexPresenter)presenter).joinHelper;
                // The join screen is built once and kept on the helper, so later taps reuse the
                // same instance.
                if (joinHelper.joinFragment == null) {
                    joinHelper.joinFragment = new SyvoDexJoinFragment();
                }
                SyvoDexJoinFragment joinFragment = joinHelper.joinFragment;
                // Needs the helper's fragment to still be referenced and attached to an activity.
                FragmentManager fragmentManager = joinHelper.fragmentRef.get().getActivity().getSupportFragmentManager();
                String simpleName = joinFragment.getClass().getSimpleName();

                // show the join screen in the play container and keep it on the back stack
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces this screen, and the class name is both the fragment tag and the
                // back stack entry, so Back returns here.
                transaction.replace(R.id.fragment_play_container, joinFragment, simpleName);
                transaction.addToBackStack(simpleName);
                transaction.commit();

            } else {

                if(AppUtils.isPackageInstalled(Objects.requireNonNull(getActivity()), packageName)) {

                    // show an ad before joining, if one is ready
                    if (clickHandler == null) {
                        clickHandler = new ClickListenerGroup();
                        ClickListenerGroup handler = clickHandler;
                        View.OnClickListener listener = v1 -> {
                            String leaderboardId = competition.getId();
                            // if ad is READY, call .show()
                            if(UnityAds.isReady(adPlacementId)) {
                                // The listener an earlier, unfinished ad left is removed, so only this tap joins.
                                if (adListener != null) UnityAds.removeListener(adListener);
                                // Carries this tap's leaderboard id and game, and joins after the
                                // ad rather than now.
                                adListener = new AdResultListener(leaderboardId, game);
                                UnityAds.addListener(adListener);
                                UnityAds.show(getActivity(), adPlacementId);
                            } else {
                                ((SyvoDexPresenter)presenter).joinLeaderboard(leaderboardId, game);
                            }
                            clickHandler = null;
                        };
                        handler.listeners.add(listener);
                    }

                    // handle checkLeaderboardSessions
                    String competitionId = competition.getId();
                    SyvoDexPresenter syvoDexPresenter = (SyvoDexPresenter) presenter;
                    // The cast below needs the presenter's view to be a SyvoDexFragment.
                    SyvoDexBuyView buyView = syvoDexPresenter.view;
                    String message = syvoDexPresenter.context.getString(R.string.spiel_checking_leaderboard_sessions);
                    ((SyvoDexFragment) buyView).showToast(message);
                    // The pending id and game are stored before the request is sent, so they are
                    // in place before either result handler can run.
                    syvoDexPresenter.pendingLeaderboardId = competitionId;
                    syvoDexPresenter.selectedGame = game;
                    // Needs presenter.api to be an ApiClient; the request runs on the io
                    // scheduler, its result or error reaches the presenter on the main thread, and
                    // the subscription is kept in the presenter's disposables.
                    syvoDexPresenter.disposables.add(((ApiClient) syvoDexPresenter.api).leaderboardApi
                            .getOngoingSessions(competitionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> syvoDexPresenter.handleSessionLimit(result),
                                    error -> syvoDexPresenter.onLaunchError(error)));

                } else {

                    // game is not installed yet: open the store or download it
                    androidx.fragment.app.FragmentActivity activity = getActivity();
                    Game installGame = competition.getGame();

                    String gameName = installGame.getName();
                    String installLink = installGame.getApk();
                    String packageId = installGame.getPackageName();

                    // Only the exact, case-sensitive value "playstore" opens the store; any other
                    // value downloads the APK, and a null install type throws here.
                    if(installGame.getInstallType().equals("playstore")) {
                        AppUtils.openPlayStore(activity, packageId);
                    } else {
                        AppUtils.downloadApk(activity, gameName, installLink,
                                new SyvoDexDownloadCallback(this, installGame, activity));
                    }

                }
            }
        });

        // set recycler view items
        rankAdapter.prizeMap = competition.getEstimatedPayout();
        // refresh the rank list
        rankAdapter.notifyDataSetChanged();

    }

    public void showError(String err, boolean hasRetry) {

        // The spinner stops in both branches, and Retry starts it again before reloading.
        swipeRefreshLayout.setRefreshing(false);
        if(hasRetry) {
            snackbar = (Snackbar.make(getActivity().findViewById(R.id.fragment_syvodex_swiperefresh), err, Snackbar.LENGTH_LONG))
                    .setAction("Retry", (v) -> {
                        swipeRefreshLayout.setRefreshing(true);
                        ((SyvoDexPresenter)presenter).loadSyvoDex();
                    });
        } else
            snackbar = (Snackbar.make(getActivity().findViewById(R.id.fragment_syvodex_swiperefresh), err, Snackbar.LENGTH_LONG))
                    .setAction("OK", (v) -> {});

        snackbar.show();

    }

    public void dismissLoadingDialog(DialogInterface.OnDismissListener onDismissListener) {
        AppUtils.dismissLoadingDialog(onDismissListener);
    }

    /* =====================
    * Dependencies Unity Ads
     * =====================*/

    public final void loadAd(String placementId) {
        // A null listener means no load callback; readiness is checked later by polling
        // UnityAds.isReady with the same placement id.
        UnityAds.load(placementId, null);
    }

    public class AdResultListener implements IUnityAdsListener {

        public String leaderboardId;
        public Game game;

        public AdResultListener(String leaderboardId, Game game) {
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
         * Joins for every finish state, whether the ad was completed, skipped or failed, then
         * loads the next ad for this placement.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            ((SyvoDexPresenter) presenter).joinLeaderboard(leaderboardId, game);
            loadAd(placementId);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            ((SyvoDexPresenter) presenter).joinLeaderboard(leaderboardId, game);
        }
    }
}
