/*
 * Wires the game info layout into GameInfoFragment's fields and gives the download and back
 * buttons their click behaviour. ButterKnife.bind in onViewCreated constructs it, and each
 * required lookup throws if its view is missing or has the wrong type. When the game is not
 * installed, the download button opens the Play Store or downloads an APK. When it is installed,
 * the button shows the free play prompt or goes straight to showAdOrLaunch, depending on a saved
 * preference.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.identity.IdentityStore;
import app.play.gameinfo.presenter.GameDownloadCallback;
import app.play.gameinfo.presenter.GameLaunchPresenter;
import app.play.gameinfo.view.GameLaunchView;
import app.update.ApkDownloadTask;

import app.util.AppUtils;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

import com.lantabex.ui.custom.CustomExpandableTextView;

/**
 * Binds views from the GameInfoFragment
 */

public class GameInfoFragment_ViewBinding implements Unbinder {
    public GameInfoFragment_ViewBinding(@NonNull GameInfoFragment target, View source) {
        target.swipeRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.fragment_gameinfo_swipe_refresh,
                        "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.fragment_gameinfo_recycler_view,
                        "field 'recyclerView'", RecyclerView.class);
        target.gameIcon =
                Utils.findRequiredViewAsType(source, R.id.fragment_gameinfo_game_icon,
                        "field 'gameIcon'", ImageView.class);
        target.gameTitle =
                Utils.findRequiredViewAsType(source, R.id.fragment_gameinfo_game_title,
                        "field 'gameTitle'", TextView.class);
        target.companyName =
                Utils.findRequiredViewAsType(source, R.id.fragment_gameinfo_company_name,
                        "field 'companyName'", TextView.class);
        target.expandableTextView = Utils
                .findRequiredViewAsType(source, R.id.fragment_gameinfo_expandable,
                        "field 'expandableTextView'", CustomExpandableTextView.class);
        // The download button is looked up once and serves both the field and the click listener;
        // the description names both for the error message.
        View view =
                Utils.findRequiredView(source, R.id.fragment_gameinfo_download_button,
                        "field 'downloadButton' and method 'onDownloadOrLaunchButtonClicked'");
        target.downloadButton =
                Utils.castView(view, R.id.fragment_gameinfo_download_button,
                        "field 'downloadButton'", Button.class);
        // DebouncingOnClickListener drops repeat taps that arrive before the first is handled, so
        // a quick double tap starts one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Branches on whether the game's package is installed.
                if(target.game != null && !AppUtils.isPackageInstalled(target.getActivity(), target.game.getPackageName())) {
                    // Not installed: the game's install type picks the route.
                    if(target.game != null) {
                        String name = target.game.getName();
                        String url = target.game.getApk();
                        String pkgName = target.game.getPackageName();
                        String type = target.game.getInstallType();

                        // Only the exact type playstore opens the store listing; a null or any
                        // other type takes the APK download path.
                        if(type != null && type.equals("playstore")) {
                            AppUtils.openPlayStore(target.getActivity(), pkgName);
                        } else {
                            // Without storage permission it requests it with code 10001 and
                            // downloads nothing on this tap.
                            if (!ApkDownloadTask.hasStoragePermissions(target.getContext(), ApkDownloadTask.STORAGE_PERMISSIONS)) {
                                ActivityCompat.requestPermissions(target.getActivity(), ApkDownloadTask.STORAGE_PERMISSIONS,
                                        10001);
                            } else AppUtils.downloadApk(target.getActivity(), name, url, new GameDownloadCallback(target));
                        }
                    }
                } else {    // Game is already installed
                    // Also reached with a null game, which this check turns into a no-op.
                    if(target.game != null) {
                        // Reads the same preferences file and key that saveDoNotShowAgain writes;
                        // when the key is absent, the prompt is shown.
                        SharedPreferences prefs = target.getActivity()
                                .getSharedPreferences(
                                        "GameInfoFragmentPreferences",
                                        Context.MODE_PRIVATE);
                        boolean doNotShowAgain = prefs.getBoolean("DO_NOT_SHOW_AGAIN", false);

                        if(!doNotShowAgain) {
                            // Show the free play prompt before launching
                            GameLaunchPresenter presenter = (GameLaunchPresenter) target.presenter;
                            GameLaunchView launchView = presenter.view;
                            // The user's name fills the description's format string below.
                            String userName = ((IdentityStore) presenter.identityStore).loadUserProfile().getUsername();
                            GameInfoFragment fragment = (GameInfoFragment) launchView;
                            // The shared dialog is given fresh content on each tap, so the views
                            // found below and their listeners belong to this showing.
                            fragment.dialog.setContentView(R.layout.popup_general_with_do_not_show_cb);
                            // A transparent window background leaves only the popup layout's own
                            // drawing visible.
                            fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // An outside tap dismisses the prompt, which also runs the save in the
                            // dismiss listener.
                            fragment.dialog.setCanceledOnTouchOutside(true);
                            fragment.dialog.show();
                            ImageView closeImageView = fragment.dialog
                                    .findViewById(R.id.popup_general_with_do_not_show_cb_close_imageview);
                            TextView headerTextView = fragment.dialog
                                    .findViewById(R.id.popup_general_with_do_not_show_cb_header_tv);
                            TextView descriptionTextView = fragment.dialog
                                    .findViewById(R.id.popup_general_with_do_not_show_cb_description_tv);
                            Button continueButton = fragment.dialog
                                    .findViewById(R.id.popup_general_with_do_not_show_cb_continue_btn);
                            CheckBox doNotShowCheckBox = fragment.dialog
                                    .findViewById(R.id.popup_general_with_do_not_show_cb_show_checkbox);
                            closeImageView.setOnClickListener(v -> fragment.onCloseClicked(v));
                            headerTextView.setText(fragment.getString(R.string.label_free_play_mode));
                            descriptionTextView.setText(fragment.getString(R.string.format_prompt_free_play,
                                    userName));
                            // Continue goes through showAdOrLaunch and does not itself dismiss the
                            // dialog.
                            continueButton.setOnClickListener(v -> fragment.onContinueClicked(v));
                            // Any dismissal, by the close icon, an outside tap or otherwise, saves
                            // the checkbox state.
                            fragment.dialog.setOnDismissListener(
                                    dialogInterface -> fragment.saveDoNotShowAgain(doNotShowCheckBox, dialogInterface));
                        } else target.showAdOrLaunch();
                    }
                }
            }
        });
        Utils.findRequiredView(source, R.id.fragment_gameinfo_back_button,
                "method 'onBackButtonClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            // Back taps are ignored while the fragment has no activity.
                            if(target.getActivity() != null) target.getActivity().onBackPressed();
                        }
                });
    }

    /**
     * Nothing is released here; fields and listeners stay as set.
     */
    @Override
    public void unbind() {
    }
}
