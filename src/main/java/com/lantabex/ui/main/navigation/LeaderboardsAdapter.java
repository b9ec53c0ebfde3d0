/*
 * Lists leaderboard competitions as rows and routes each row's action button to installing the
 * game, to a playback prompt, or to an outside action handler. onBindViewHolder fills a row from a
 * Competition. It also sets a click handler that chooses a path from the link URL, the status and
 * whether the game's package is installed. openStoreOrDownload sends the user to the store, or
 * downloads an APK and watches for the package to be added; promptForPlayback confirms before
 * passing the action on. Reported actions all go through notifyItemAction to actionListener.
 */
package com.lantabex.ui.main.navigation;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.model.Competition;
import app.model.Game;
import app.model.PlaceholderModel;
import app.packages.PackageAddedReceiver;
import app.leaderboard2.LeaderboardFragment;
import app.leaderboard2.LeaderboardPresenterImpl;
import app.leaderboard2.LeaderboardView;
import app.auth.link.DeepLinkHandler;
import com.squareup.picasso.Picasso;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class LeaderboardsAdapter extends RecyclerView.Adapter {

    /**
     * Null until the owner sets it; getItemCount returns zero and binding does nothing while it is
     * null.
     */
    public List<Competition> items;
    public LeaderboardView leaderboardView;
    public ActionListener actionListener;
    /**
     * Shared by all rows and replaced on each button tap; the continue handlers in
     * promptForPlayback dismiss whatever this holds when they run.
     */
    public Dialog dialog;

    public LeaderboardsAdapter(LeaderboardView leaderboardView) {
        this.leaderboardView = leaderboardView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = app.shared.util.helpers.AppUtils.inflate(parent, R.layout.view_holder_leaderboards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();

        if (items != null) {
            // position is taken to be inside items, since getItemCount reports its size.
            Competition competition = items.get(position);
            final Context ctx = holder.itemView.getContext();
            final String linkUrl = competition.getLinkMerchantUrl();
            final String status = competition.getStatus();
            final boolean claimedLinkReward = competition.isClaimedLinkReward();

            holder.playbackInstallButton.setText(AppUtils.getActionLabel(ctx, competition));
            // Reads the competition again at tap time. With no merchant link, an available
            // competition checks whether the game is installed, and a coming-soon one does the
            // same only while its reward is unclaimed; any other status does nothing. With a link,
            // the action goes straight to the listener with that URL.
            holder.playbackInstallButton.setOnClickListener(v -> {

                final Game game = competition.getGame();
                final String label = competition.getGame().getName();
                final String packageName = competition.getGame().getPackageName();
                final String merchantUrl = competition.getLinkMerchantUrl();
                final String currentStatus = competition.getStatus();
                final boolean claimedReward = competition.isClaimedLinkReward();

                final HashMap<String, String> payload = new HashMap<>();
                // The leaderboard id is the only payload entry sent with the action.
                payload.put("leaderboard_id", competition.getId());

                dialog = new Dialog(ctx);

                if (merchantUrl == null) {
                    if (currentStatus.equals("available")) {
                        PackageManager pm = ctx.getPackageManager();
                        boolean app_installed;
                        // getPackageInfo throws when the package is not installed, so reaching the
                        // next line means it is; any exception counts as not installed.
                        try {
                            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                            app_installed = true;
                        } catch (Exception e) {
                            app_installed = false;
                        }
                        // A missing game goes to the store or a download, and an installed one
                        // goes to the playback prompt.
                        if (!app_installed) {
                            openStoreOrDownload(ctx, game);
                        } else {
                            promptForPlayback(ctx, competition);
                        }
                    } else if (currentStatus.equals("coming_soon")) {
                        if (!claimedReward) {
                            PackageManager pm = ctx.getPackageManager();
                            boolean app_installed;
                            try {
                                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                                app_installed = true;
                            } catch (Exception e) {
                                app_installed = false;
                            }

                            if (!app_installed) {
                                openStoreOrDownload(ctx, game);
                            } else {
                                promptForPlayback(ctx, competition);
                            }
                        }
                    }
                } else {
                    notifyItemAction(ctx, payload, packageName, label, merchantUrl);
                }
            });

            // The disabled background is used only for a coming-soon competition with no link
            // whose reward is already claimed, which is the case where a tap does nothing; every
            // other case gets the normal background.
            if (linkUrl == null) {
                if (status.equals("coming_soon")) {
                    if (claimedLinkReward) {
                        app.shared.util.helpers.AppUtils.setButtonBackground(ctx, R.drawable.bg_missions_button_disabled, holder.playbackInstallButton);
                    } else {
                        app.shared.util.helpers.AppUtils.setButtonBackground(ctx, R.drawable.bg_missions_button, holder.playbackInstallButton);
                    }
                } else {
                    app.shared.util.helpers.AppUtils.setButtonBackground(ctx, R.drawable.bg_missions_button, holder.playbackInstallButton);
                }
            } else {
                app.shared.util.helpers.AppUtils.setButtonBackground(ctx, R.drawable.bg_missions_button, holder.playbackInstallButton);
            }

            // Coming-soon rows hide the dropdown button, so their details section cannot be
            // toggled from the row.
            if (competition.getStatus().equals("coming_soon")) {
                holder.dropdownButton.setVisibility(View.GONE);
            } else {
                holder.dropdownButton.setVisibility(View.VISIBLE);
            }

            final Context ctx2 = holder.itemView.getContext();
            String eligiblePurchases = competition.getEligiblePurchases();
            // The rank cutoff becomes text and is placed in the guidelines string together with
            // the reset frequency.
            String guidelines = String.valueOf(competition.getRankCutoff());
            String resetFrequency = competition.getResetFrequency();

            // TextUtils.isEmpty also catches null, so a missing value shows as three dashes; for
            // example, a competition with no reset frequency renders the guidelines with --- in
            // its place.
            if (TextUtils.isEmpty(eligiblePurchases)) {
                eligiblePurchases = "---";
            }

            holder.eligibleText.setText(eligiblePurchases);

            if (TextUtils.isEmpty(resetFrequency)) {
                resetFrequency = "---";
            }

            holder.guidelinesText.setText(ctx2.getResources().getString(R.string.format_playback_leaderboard_guidelines, guidelines, resetFrequency));

            holder.playbackDescription.setText(competition.getDescription());
            // The refundable amount is formatted by formatAmount and followed by the word Credits.
            holder.playbackValue.setText(String.format("%s Credits", AppUtils.formatAmount(competition.getRefundableAmount())));
            // Picasso loads the icon into the image view in the background; null means no
            // completion callback.
            Picasso.with(context).load(competition.getIcon()).into(holder.playbackImage, null);
        }
    }

    public final void openStoreOrDownload(Context ctx, Game game) {
        final String label = game.getName();
        final String apkURL = game.getApk();
        final String packageName = game.getPackageName();

        // Only the install type playstore opens the store page for the package; any other type
        // downloads the APK from the game's URL.
        if (game.getInstallType().equals("playstore")) {
            AppUtils.openPlayStore(ctx, packageName);
        } else {
            AppUtils.downloadApk(ctx, label, apkURL, new DeepLinkHandler() {
                @Override
                public void open(Uri uri, String path, String mimeType, String authoritySuffix) {
                    // Only the package name is filled in before the metadata is passed to
                    // observePackageAdded.
                    PlaceholderModel metadata = new PlaceholderModel();
                    metadata.packageName = packageName;
                    // The leaderboardView field must actually be a LeaderboardFragment whose presenter
                    // is a LeaderboardPresenterImpl, or these casts throw.
                    LeaderboardPresenterImpl leaderboardPresenter = (LeaderboardPresenterImpl) ((LeaderboardFragment) LeaderboardsAdapter.this.leaderboardView).presenter;
                    // Recorded before subscribing so that trackInstall knows which game is being
                    // installed.
                    leaderboardPresenter.gameInfo = game;
                    // wait for the downloaded package to be installed
                    leaderboardPresenter.disposables.add(((PackageAddedReceiver) leaderboardPresenter.packageEvents).observePackageAdded(metadata)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> leaderboardPresenter.trackInstall(result)));
                    // Installation starts only after the subscription is in place, so an
                    // added-package event that arrives quickly is still seen.
                    AppUtils.installApk(ctx, uri, path, authoritySuffix);
                }

                @Override
                public void onDownloadFailed() {
                    // A failed download only shows a short toast, and no action is reported.
                    Toast.makeText(ctx, ctx.getString(R.string.label_download_failed), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Passes the action on at once when the refundable amount is positive and the prize can be
     * claimed. Otherwise a dialog is built first: one message covers a positive amount that cannot
     * be claimed, and another covers zero or less. Every action reported here carries a null URL.
     */
    public final void promptForPlayback(Context ctx, Competition competition) {
        Game game = competition.getGame();
        final String label = game.getName();
        final String packageName = game.getPackageName();
        final String titleString = ctx.getString(R.string.label_free_play_mode);

        final HashMap<String, String> payload = new HashMap<>();
        payload.put("leaderboard_id", competition.getId());

        if (competition.getRefundableAmount() > 0) {
            if (competition.getCanClaimPrize()) {
                notifyItemAction(ctx, payload, packageName, label, null);
            } else {
                // createPromptDialog is given the continue handler, which reports the action and
                // then dismisses the dialog held in the field.
                dialog = AppUtils.createPromptDialog(ctx, true, titleString, ctx.getString(R.string.label_prompt_playback_claimed), ctx.getString(R.string.label_continue), v -> {
                    notifyItemAction(ctx, payload, packageName, label, null);
                    dialog.dismiss();
                });
            }
        } else {
            dialog = AppUtils.createPromptDialog(ctx, true, titleString, ctx.getString(R.string.label_prompt_playback_zero), ctx.getString(R.string.label_continue), v -> {
                notifyItemAction(ctx, payload, packageName, label, null);
                dialog.dismiss();
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while items is null.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void setFilter(String tag) {

    }

    public void notifyItemAction(Context context, HashMap<String, String> payload, String packageName, String label, String url) {
        // Actions are dropped without notice when no listener is set.
        if (this.actionListener != null) {
            this.actionListener.onAction(context, payload, packageName, label, url);
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView playbackImage;
        public TextView playbackValue;
        public TextView playbackDescription;
        public Button playbackInstallButton;
        public ImageView dropdownButton;
        public ConstraintLayout dropdownLayout;
        public TextView eligibleText;
        public TextView guidelinesText;

        public ViewHolder(View view) {
            super(view);
            // Binding fills the view fields and wires the dropdown toggle.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * url is the merchant link for linked rows and null for actions coming from promptForPlayback.
     */
    public interface ActionListener {
        void onAction(Context context, HashMap<String, String> payload, String packageName, String label, String url);
    }
}
