/*
 * Shows one game's icon, title, publisher, description and media strip, and turns the main button
 * into a download or launch action depending on whether the game's package is installed. The game
 * comes from the fragment arguments in onCreateView, is bound to the views in onViewCreated and
 * again in every onResume, and is handed to an ImagesAdapter that shows screenshots and the
 * trailer. A GameLaunchPresenter, created in onCreate and attached in onViewCreated, performs the
 * launch and opens the image viewer and video player through its MediaLauncher navigator. Before
 * launching, showAdOrLaunch plays a Unity interstitial when one is ready and launches from the ad
 * listener once the ad finishes or fails.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Game;
import app.play.gameinfo.presenter.GameLaunchPresenter;
import app.play.gameinfo.presenter.MediaLauncher;
import app.play.gameinfo.view.GameLaunchContract;
import app.play.gameinfo.view.GameLaunchView;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import com.squareup.picasso.Picasso;

import com.lantabex.ui.custom.CustomExpandableTextView;

/**
 * Fragment showing the selected game's details
 */

public class GameInfoFragment extends Fragment implements GameLaunchView {

    /**
     * Declared as the contract type but cast to GameLaunchPresenter wherever a launch or
     * navigation is needed, so those paths require that concrete presenter.
     */
    public GameLaunchContract presenter;

    /**
     * Listener for the ad currently being shown; null when none, and removed from UnityAds before
     * a new one is added and when the view is destroyed.
     */
    public UnityAdsListener adListener;
    /**
     * Interstitial placement read from resources in onViewCreated; null before then, so
     * showAdOrLaunch relies on the view having been created.
     */
    public String adPlacementId;

    /**
     * Single dialog that the download-button handler fills with the free play prompt on each tap;
     * created in onViewCreated.
     */
    public Dialog dialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ImageView gameIcon;
    public TextView gameTitle;
    public TextView companyName;
    public CustomExpandableTextView expandableTextView;
    public Button downloadButton;

    public ImagesAdapter imagesAdapter;
    /**
     * Set from the GAME_SELECTED_KEY argument in onCreateView; bindGame, the adapter and the
     * download handler each check it for null.
     */
    public Game game;

    /**
     * Used by the ad listener callbacks to start the game through the presenter once an ad is
     * over.
     */
    public static void launchGame(GameInfoFragment fragment, Context context, Game game) {
        ((GameLaunchPresenter) fragment.presenter).launchGame(context, game);
    }

    /**
     * Holds the context and game from the tap that showed the ad, and launches that game when the
     * ad finishes or errors, so the launch waits for the ad.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        public Context context;
        public Game game;

        public UnityAdsListener(Context context, Game game) {
            this.context = context;
            this.game = game;
        }

        @Override
        public void onUnityAdsReady(String placementId) {}

        @Override
        public void onUnityAdsStart(String placementId) {}

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // A failed ad falls through to the launch, just as a finished one does.
            launchGame(GameInfoFragment.this, context, game);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            launchGame(GameInfoFragment.this, context, game);
            // Starts loading the next ad for the same placement so a later tap can find it ready.
            UnityAds.load(placementId, null);
        }
    }

    public GameInfoFragment() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the video player
        imagesAdapter.releasePlayer();
        // Detaches from the presenter so it stops addressing this view; onViewCreated attaches
        // again when the view is recreated.
        presenter.detachView();
        // Unregisters a pending ad listener so a late finish or error callback does not launch
        // from a fragment whose view is gone.
        if (adListener != null) {
            UnityAds.removeListener(adListener);
            adListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on every resume so the button label follows install state, e.g. switching to the
        // launch label after the user returns from installing the game.
        bindGame(game);
    }

    /**
     * With no ad ready the game launches at once; otherwise the launch is left to
     * UnityAdsListener.
     */
    public final void showAdOrLaunch() {
        if (UnityAds.isReady(adPlacementId)) {
            // The listener an earlier, unfinished ad left is removed, so only this tap launches.
            if (adListener != null) UnityAds.removeListener(adListener);
            // Captures the current context and game so the callback launches the game that was
            // shown when tapped.
            adListener = new UnityAdsListener(getContext(), game);
            UnityAds.addListener(adListener);
            UnityAds.show(getActivity(), adPlacementId);
        } else {
            ((GameLaunchPresenter) presenter).launchGame(getActivity(), game);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gameinfo, container, false);

        // The fragment's arguments
        Bundle bundle = getArguments();
        // The caller's selected game; everything else in the fragment reads this field rather than
        // the arguments.
        game = bundle.getParcelable("GAME_SELECTED_KEY");

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaLauncher mediaLauncher = new MediaLauncher(this);
        // A presenter is built only when none is set, so an existing one is kept; the
        // MediaLauncher is built either way but used only by a new presenter.
        if (presenter == null) presenter = new GameLaunchPresenter(mediaLauncher);
    }

    /**
     * Continue handler of the free play prompt; goes through the ad path rather than launching
     * directly.
     */
    public void onContinueClicked(View v) {
        showAdOrLaunch();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first because it fills the view fields that every later step here touches.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // Created here because it needs the activity; its content is set only when the prompt is
        // shown.
        dialog = new Dialog(getActivity());
        // Pull-to-refresh is switched off for this screen.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);

        bindGame(game);

        // The adapter gets the game before it is attached, so its first layout already has the
        // media list.
        imagesAdapter = new ImagesAdapter();
        imagesAdapter.setGame(game);
        // Screenshot taps open the image viewer through the presenter's MediaLauncher with the
        // image-only URL list and the index within it.
        imagesAdapter.onImageClickListener = (screenshotUrls, position) -> {
            ((MediaLauncher) ((GameLaunchPresenter) presenter)
                    .navigator).openImageViewer(screenshotUrls, position);
        };
        // Full-screen trailer requests hand the URL and current playback position to the video
        // player.
        imagesAdapter.trailerFullScreenListener = (trailer, position) -> {
            ((MediaLauncher) ((GameLaunchPresenter) presenter)
                            .navigator).openVideoPlayer(trailer, position);
        };
        recyclerView.setAdapter(imagesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.scrollToPosition(0);

        // Hides the strip when the game has no media entries; one or more entries of any type,
        // trailer or image, keep it visible.
        if (game != null) {
            int visibility = game.getScreenshots().size() > 0 ? View.VISIBLE : View.GONE;
            recyclerView.setVisibility(visibility);
        }

        // The description starts collapsed.
        expandableTextView.collapsed = true;

        adPlacementId = getString(R.string.UNITY_ADS_INTERSTITIAL_PLACEMENT_ID);
        // Loads the interstitial early so UnityAds.isReady can be true by the time the button is
        // tapped.
        UnityAds.load(adPlacementId, null);
    }

    public void onCloseClicked(View v) {
        dialog.dismiss();
    }

    /**
     * Dismiss handler of the prompt: stores the checkbox state under the key the download handler
     * reads, so a checked box skips the prompt on later taps; apply writes asynchronously.
     */
    public void saveDoNotShowAgain(CheckBox cb, DialogInterface d) {
        boolean isChecked = cb.isChecked();

        SharedPreferences.Editor editor = getActivity().getSharedPreferences(
                "GameInfoFragmentPreferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("DO_NOT_SHOW_AGAIN", isChecked);
        editor.apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2000 is handled; other results are ignored.
        switch (requestCode) {
            case 2000: {
                // Resumes inline playback only on an OK result that carries both video extras, and
                // only while the adapter exists.
                if(resultCode == Activity.RESULT_OK && imagesAdapter != null &&
                        data.hasExtra("VIDEO_CURRENT_URL") &&
                        data.hasExtra("VIDEO_CURRENT_POSITION_KEY")) {
                    // Position in milliseconds; the default of 0 is not reached because the check
                    // above requires the extra.
                    long position = data.getLongExtra("VIDEO_CURRENT_POSITION_KEY", 0L);

                    // No player means no trailer was started, so there is nothing to resume.
                    if(imagesAdapter.player != null) {
                        // Stays on the current media item and jumps to the returned position, then
                        // plays, so inline playback continues where full screen left off.
                        imagesAdapter.player.seekTo(
                                imagesAdapter.player.getCurrentMediaItemIndex(), position);
                        imagesAdapter.player.setPlayWhenReady(true);
                    }
                }
                break;
            }
        }
    }


    /**
     * Binds the selected game's details to its corresponding view widgets
     *
     * @param game  the player selected game
     */
    public final void bindGame(Game game) {
        // A null game leaves every view untouched.
        if (game != null) {
            Picasso
                    .with(getContext())
                    .load(game.getIcon())
                    .into(gameIcon, null);
            gameTitle.setText(game.getName());
            companyName.setText(game.getPublisher());
            expandableTextView.setText(game.getDescription());
            // The install check is skipped while detached, leaving the button label as it was.
            if (getContext() != null) {
                boolean gameIsInstalled = AppUtils.isPackageInstalled(getContext(), game.getPackageName());
                if (!gameIsInstalled) {
                    // The label is upper-cased in the device's default locale.
                    downloadButton.setText(getString(R.string.label_download).toUpperCase());
                } else {
                    downloadButton.setText(getString(R.string.label_launch).toUpperCase());
                }
            }
        }
    }
}
