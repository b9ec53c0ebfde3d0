/*
 * Shows competitions as RecyclerView rows and turns a tap on a row's action button into one of
 * three outcomes: opening the Mega Play tab, installing the game, or passing a playback request to
 * the listener. onBindViewHolder styles each row from the competition's status, merchant link and
 * player count, and builds the reward and guideline texts. launchOrPrompt ends, at once or after a
 * prompt, in dispatchPlayback, which forwards to the PlaybackListener set by the fragment.
 * installGame instead waits for the downloaded package through the presenter. The host is cast to
 * AvailableLeaderboardsFragment for navigation and presenter access, so it must be that class.
 */
package com.lantabex.ui.main.drawer.activity.available_leaderboards;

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

import app.model.Competition;
import app.model.Game;
import app.model.PlaceholderModel;
import app.packages.PackageAddedReceiver;
import app.ui.drawer.leaderboards.available.AvailableLeaderboardsPresenter;
import app.ui.drawer.leaderboards.available.view.AvailableLeaderboardsMarker;
import app.auth.link.DeepLinkHandler;

import butterknife.ButterKnife;

import com.lantabex.R;

import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AvailableLeaderboardsAdapter extends RecyclerView.Adapter<AvailableLeaderboardsAdapter.ViewHolder> {

    /**
     * Receives every playback request; while it is null, taps that reach dispatchPlayback do
     * nothing.
     */
    public PlaybackListener listener;
    /**
     * Rows shown; null means an empty list. The fragment can assign its own loadedLeaderboards
     * list object here, so clearing one clears the other.
     */
    public List<Competition> items;
    /**
     * Holds the latest prompt dialog so the Continue handler can dismiss it; each tap on an
     * enabled button overwrites it.
     */
    public Dialog dialog;

    public interface PlaybackListener {
        /**
         * linkMerchantUrl is null for a normal join and non-null when the merchant page should
         * open instead.
         */
        void onPlayback(Context context, HashMap<String, String> params, String packageName, String gameName, String linkMerchantUrl);
    }

    /**
     * Screen that owns the adapter; the tap handler and installGame cast it to
     * AvailableLeaderboardsFragment.
     */
    public AvailableLeaderboardsMarker host;

    public AvailableLeaderboardsAdapter(AvailableLeaderboardsMarker host) {
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from view_holder_leaderboards without attaching to the parent, because
        // RecyclerView attaches them itself.
        View itemView = app.shared.util.helpers.AppUtils.inflate(parent, R.layout.view_holder_leaderboards, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        if (items != null) {
            // The values below are read once per bind and captured by the click lambda, so a tap
            // acts on the competition this holder was last bound to.
            Competition item = items.get(position);

            String linkMerchantUrl = item.getLinkMerchantUrl();
            String itemStatus = item.getStatus();
            boolean claimedLinkReward = item.isClaimedLinkReward();
            boolean lacksPlayers = item.isLacksPlayers();

            // Each bind replaces the previous listener. When the competition lacks players the tap
            // does nothing, which matches the disabled style set below.
            holder.playbackInstallButton.setOnClickListener(v -> {

                if (!lacksPlayers) {

                    Game game = item.getGame();
                    String gameName = item.getGame().getName();
                    String leaderboardPackage = item.getGame().getPackageName();
                    String leaderboardLinkMerchantUrl = item.getLinkMerchantUrl();
                    String leaderboardStatus = item.getStatus();
                    boolean claimedLeaderboardLink = item.isClaimedLinkReward();

                    HashMap<String, String> params = new HashMap<>();
                    // The leaderboard id is the only request parameter passed on to the join.
                    params.put("leaderboard_id", item.getId());

                    dialog = new Dialog(context);

                    // With a merchant link every status goes straight to dispatchPlayback with the
                    // link. Without one only "available" and "coming_soon" act, and any other
                    // status leaves the tap unanswered.
                    if (leaderboardLinkMerchantUrl == null) {

                        boolean installed = false;
                        switch (leaderboardStatus) {
                            case "available":
                                // A Mega Play competition the user has not joined opens the Mega
                                // Play tab instead of launching a game.
                                if (item.getName().equals("Mega Play") && !item.isJoined()) {
                                    ((AvailableLeaderboardsFragment) host).openSyvoDex();
                                    break;
                                }
                                PackageManager pm = context.getPackageManager();
                                // getPackageInfo throws when the package is not installed, so
                                // reaching the next line means the game is present; any exception
                                // counts as not installed.
                                try {
                                    pm.getPackageInfo(leaderboardPackage, PackageManager.GET_ACTIVITIES);
                                    installed = true;
                                } catch (Exception e) {
                                }

                                if (!installed) {
                                    installGame(context, game);
                                } else {
                                    launchOrPrompt(context, item);
                                }
                                break;
                            case "coming_soon": {
                                // A coming-soon competition whose link reward is already claimed
                                // ignores the tap, which matches its disabled Linked label.
                                if (!claimedLeaderboardLink) {
                                    if (item.getName().equals("Mega Play") && !item.isJoined()) {
                                        ((AvailableLeaderboardsFragment) host).openSyvoDex();

                                    } else {
                                        PackageManager pm2 = context.getPackageManager();
                                        try {
                                            pm2.getPackageInfo(leaderboardPackage, PackageManager.GET_ACTIVITIES);
                                            installed = true;
                                        } catch (Exception e) {
                                        }

                                        if (!installed) {
                                            installGame(context, game);
                                        } else {
                                            launchOrPrompt(context, item);
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        dispatchPlayback(context, params, leaderboardPackage, gameName, leaderboardLinkMerchantUrl);
                    }
                }
            });

            // Without a merchant link the button is styled by status; a linked item asks to link
            // the merchant, so a recycled holder never keeps another item's look.
            if (linkMerchantUrl == null) {
                // The default branch covers "available" and every status other than "coming_soon".
                // For example, an available competition lacking players shows the disabled "not
                // enough players" label.
                switch (itemStatus) {
                    default:
                        if (lacksPlayers) {
                            app.shared.util.helpers.AppUtils.setButtonBackground(context, R.drawable.bg_missions_button_disabled, holder.playbackInstallButton);
                            holder.playbackInstallButton.setText(context.getString(R.string.label_not_enough_players));
                        } else {
                            app.shared.util.helpers.AppUtils.setButtonBackground(context, R.drawable.bg_missions_button, holder.playbackInstallButton);
                            holder.playbackInstallButton.setText(context.getString(R.string.label_join));
                        }
                        break;
                    case "coming_soon": {
                        if (claimedLinkReward) {
                            app.shared.util.helpers.AppUtils.setButtonBackground(context, R.drawable.bg_missions_button_disabled, holder.playbackInstallButton);
                            holder.playbackInstallButton.setText(context.getString(R.string.label_linked));
                        } else if (lacksPlayers) {
                            app.shared.util.helpers.AppUtils.setButtonBackground(context, R.drawable.bg_missions_button_disabled, holder.playbackInstallButton);
                            holder.playbackInstallButton.setText(context.getString(R.string.label_not_enough_players));
                        } else {
                            app.shared.util.helpers.AppUtils.setButtonBackground(context, R.drawable.bg_missions_button, holder.playbackInstallButton);
                            holder.playbackInstallButton.setText(context.getString(R.string.label_join));
                        }
                        break;
                    }
                }
            } else {
                app.shared.util.helpers.AppUtils.setButtonBackground(context, R.drawable.bg_missions_button, holder.playbackInstallButton);
                // For linked competitions the label comes from AppUtils.getActionLabel rather than
                // from the status.
                holder.playbackInstallButton.setText(AppUtils.getActionLabel(context, item));
            }


            // Coming-soon rows hide the dropdown toggle; every other status shows it.
            holder.dropdownButton.setVisibility(itemStatus.equals("coming_soon") ? View.GONE : View.VISIBLE);

            String eligiblePurchase = item.getEligiblePurchases();
            String eligiblePurchases;
            // A null or empty value is shown as "---" so the field never appears blank; the reset
            // frequency below is handled the same way.
            if (TextUtils.isEmpty(eligiblePurchase)) {
                eligiblePurchases = "---";
            } else {
                eligiblePurchases = eligiblePurchase;
            }

            holder.eligibleText.setText(eligiblePurchases);

            String resetFreq = item.getResetFrequency();
            String resetFrequency;
            if (TextUtils.isEmpty(resetFreq)) {
                resetFrequency = "---";
            } else {
                resetFrequency = resetFreq;
            }


            String guidelines;

            // Only Mega Play competitions that have an estimated payout map get a payout table.
            // All others, including Mega Play without a map, use the plain leaderboard guidelines.
            if (item.getName().equals("Mega Play") && item.getEstimatedPayout() != null) {
                // Keys and values are copied from the same map, so index i in ranks and in amounts
                // refers to the same entry.
                List<String> ranks = new ArrayList<>(item.getEstimatedPayout().keySet());
                List<Integer> amounts = new ArrayList<>(item.getEstimatedPayout().values());


                StringBuilder payoutDetails = new StringBuilder();


                    // The first three ranks are listed by name, the rest as consolation prizes
                    for (int i = 0; i < item.getEstimatedPayout().size(); i++) {

                        if (i < 3) {
                            payoutDetails.append(String.format(Locale.ENGLISH, "%s\t: %s\n",
                                    AppUtils.formatRank(ranks.get(i)),
                                    AppUtils.formatAmount((float) amounts.get(i))));
                        } else {
                            payoutDetails.append(String.format(Locale.ENGLISH, "Consolation\t: %s\n",
                                    AppUtils.formatAmount((float) amounts.get(i))));
                        }

                    }



                    String cutoff = "?";
                    // Example with ranks 1, 2, 3, 4-10: the last key "4-10" splits to "10", giving
                    // "Top 10". A last key without a dash throws ArrayIndexOutOfBoundsException,
                    // which is caught and leaves "?". With one to three ranks the last key itself
                    // is used, and with none the text stays "Top ?".
                    if (ranks.size() > 3) {
                        try {
                            cutoff = ranks.get(ranks.size() - 1).split("-")[1];
                        } catch (IndexOutOfBoundsException e) {

                        }
                    } else if (!ranks.isEmpty()) {
                        cutoff = ranks.get(ranks.size() - 1);
                    }
                    String top = String.format("Top %s", cutoff);

                    // The payout text fills the Mega Play guidelines string after the Top cutoff
                    // and the reset frequency.
                    guidelines = context.getResources().getString(R.string.format_playback_syvodex_guidelines, top,
                            item.getResetFrequency(),
                            payoutDetails);


            } else {

                // Other competitions take the cutoff from getRankCutoff and use the reset
                // frequency prepared above.
                String top = String.format("Top %s", item.getRankCutoff());
                guidelines = context.getResources().getString(R.string.format_playback_leaderboard_guidelines, top,
                        resetFrequency);

            }

            holder.guidelinesText.setText(guidelines);

            String rewardAmount;
            // Mega Play shows its prize pool and other competitions show their refundable amount,
            // each followed by " Credits".
            if (item.getName().equals("Mega Play")) {
                rewardAmount = String.format("%s Credits", AppUtils.formatAmount((float) item.getPrizePool()));
            } else {
                rewardAmount = String.format("%s Credits", AppUtils.formatAmount(item.getRefundableAmount()));
            }

            holder.playbackValue.setText(rewardAmount);

            holder.playbackDescription.setText(item.getDescription());

            // Picasso loads the icon asynchronously into the row image, with no completion
            // callback.
            Picasso.with(context).load(item.getIcon()).into(holder.playbackImage, null);
        }
    }

    /**
     * Opens the Play Store when the install type is "playstore". Any other type downloads the APK
     * through AppUtils.downloadApk and, once the file is ready, watches for the package to appear
     * before starting the install.
     */
    public final void installGame(Context context, Game game) {

        String gameName = game.getName();
        String gamePath = game.getApk();
        String installType = game.getInstallType();
        String packageName = game.getPackageName();

        if (installType.equals("playstore")) {
            AppUtils.openPlayStore(context, packageName);
        } else {

            AppUtils.downloadApk(context, gameName, gamePath, new DeepLinkHandler() {
                @Override
                public void open(Uri uri, String path, String mimeType, String authoritySuffix) {

                    // The model carries only the package name, which is what the package-added
                    // stream is given to watch for.
                    PlaceholderModel placeholderModel = new PlaceholderModel();
                    placeholderModel.packageName = packageName;

                    // Remember the game and subscribe to the repository result before starting the install
                    AvailableLeaderboardsPresenter presenter =
                            (AvailableLeaderboardsPresenter) ((AvailableLeaderboardsFragment) host).presenter;
                    // The game is stored and the repository result subscribed before the install
                    // starts, so registerInstall can see which game was installed.
                    presenter.gameInfo = game;
                    // The subscription is added to the presenter's disposables so it lives with
                    // that container; the wait runs on the IO scheduler and registerInstall is
                    // called on the main thread.
                    presenter.disposables.add(((PackageAddedReceiver) presenter.packageEvents).observePackageAdded(placeholderModel)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> presenter.registerInstall(result)));

                    AppUtils.installApk(context, uri, path, authoritySuffix);

                }

                @Override
                public void onDownloadFailed() {
                    // A failed download only shows a short toast; nothing is subscribed and no
                    // install starts.
                    Toast.makeText(context, context.getString(R.string.label_download_failed), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Decides how to launch an installed game. Mega Play competitions, and those with a positive
     * refundable amount whose prize can be claimed, dispatch at once. A positive amount that
     * cannot be claimed, or an amount of zero or less, first shows a free-play prompt whose
     * Continue button dispatches.
     */
    public final void launchOrPrompt(Context context, Competition competition) {

        Game game = competition.getGame();

        String gameName = game.getName();
        String packageName = game.getPackageName();

        HashMap<String, String> params = new HashMap<>();
        params.put("leaderboard_id", competition.getId());

        if (competition.getName().equals("Mega Play")) {
            dispatchPlayback(context, params, packageName, gameName, null);
        } else if (competition.getRefundableAmount() > 0) {
            if (competition.getCanClaimPrize()) {
                dispatchPlayback(context, params, packageName, gameName, null);
            } else {
                // The dialog is stored in the field before any click can happen, so the lambda's
                // dismiss reaches this dialog; dispatch runs before dismiss.
                dialog = AppUtils.createPromptDialog(context, true,
                        context.getString(R.string.label_free_play_mode),
                        context.getString(R.string.label_prompt_playback_claimed),
                        context.getString(R.string.label_continue),
                        v -> {
                            dispatchPlayback(context, params, packageName, gameName, null);
                            dialog.dismiss();
                        });
            }
        } else {
            dialog = AppUtils.createPromptDialog(context, true,
                    context.getString(R.string.label_free_play_mode),
                    context.getString(R.string.label_prompt_playback_zero),
                    context.getString(R.string.label_continue),
                    v -> {
                        dispatchPlayback(context, params, packageName, gameName, null);
                        dialog.dismiss();
                    });
        }
    }

    /**
     * Single exit point for playback requests; a null listener drops the request.
     */
    public void dispatchPlayback(Context context, HashMap<String, String> params, String packageName, String gameName, String linkMerchantUrl) {
        if (listener != null) {
            listener.onPlayback(context, params, packageName, gameName, linkMerchantUrl);
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills its fields through the matching view binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView playbackImage;

        public TextView playbackValue;

        public TextView playbackDescription;

        public Button playbackInstallButton;

        public ImageView dropdownButton;

        public ImageView carrotIc;

        /**
         * Collapsible details section, shown and hidden by the dropdown button's click handler.
         */
        public ConstraintLayout dropdownLayout;

        public TextView eligibleText;

        public TextView guidelinesText;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding runs in the constructor so every field is set before onBindViewHolder writes
            // to it.
            ButterKnife.bind(this, itemView);
        }
    }

}
