/*
 * Fills each row of a list of competitions with credits, score, rank, rank cutoff, a logo and a
 * background colour that shows whether the rank is within the cutoff. Each row's button either
 * installs the game or hands the competition to launchListener. Every bind also starts a
 * one-second timer whose consumer gets the adapter, the competition and the holder. That
 * subscription is tracked both on the holder and in the shared disposables set, so rebinding a
 * recycled row replaces it. The owner sets leaderboards and launchListener after construction;
 * while leaderboards is null the list shows no rows.
 */
package com.lantabex.ui.main.drawer.activity.active_leaderboards;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Competition;
import app.model.Game;
import app.leaderboard.active.ActiveLeaderboardTimeConsumer;
import app.leaderboard.active.ActiveLeaderboardsDownloadListener;
import app.ui.drawer.leaderboards.contract.LeaderboardsContract;
import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;

import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActiveLeaderboardsAdapter extends RecyclerView.Adapter {

  /**
   * Every bind adds a timer subscription here and removes the row's previous one; the fragment
   * clears them all in its teardown.
   */
  public CompositeDisposable disposables = new CompositeDisposable();
  /**
   * With no listener set, a tap on an installed game does nothing.
   */
  @Nullable public LaunchListener launchListener;

  /**
   * May be null, as the constructor allows; onBindViewHolder does not read it.
   */
  public LeaderboardsContract leaderboardsView;
  /**
   * Rows are shown in list order; null counts as an empty list in getItemCount and
   * onBindViewHolder.
   */
  public List<Competition> leaderboards;

  public ActiveLeaderboardsAdapter(@Nullable LeaderboardsContract leaderboardsView) {
    this.leaderboardsView = leaderboardsView;
  }

  @Override
  public int getItemCount() {
    return leaderboards != null ? leaderboards.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    Context context = viewHolder.itemView.getContext();
    if (leaderboards != null) {
      Competition leaderboard = leaderboards.get(position);

      // Set the credits; Mega Play lists its payouts instead
      String credits =
          "Credits: "
              + (leaderboard.getName().equals("Mega Play")
                  ? "\n" + formatSyvoDexDetails(leaderboard)
                  : AppUtils.formatAmount(leaderboard.getRefundableAmount()));
      viewHolder.credits.setText(credits);

      // Set rank and score
      viewHolder.score.setText(AppUtils.formatAmount(leaderboard.getTotalScore()));
      viewHolder.rank.setText(
          holder
              .itemView
              .getContext()
              .getString(R.string.format_leaderboards_rank, leaderboard.getRank()));
      viewHolder.launchButton.setText(AppUtils.getActionLabel(context, leaderboard));
      viewHolder.launchButton.setOnClickListener(
          view -> {
            // getPackageInfo throws when the package is not present, so any exception here counts
            // as not installed.
            String packageName = leaderboard.getGame().getPackageName();
            PackageManager packageManager = context.getPackageManager();
            boolean installed = true;
            try {
              packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
              installed = false;
            }

            if (!installed) {
              String gameName = leaderboard.getGame().getName();
              String apkUrl = leaderboard.getGame().getApk();
              String installType = leaderboard.getGame().getInstallType();
              // Only the exact value "playstore" opens the store page. Any other install type
              // downloads the apk, with a listener that holds this adapter, the game and the
              // context.
              if (installType.equals("playstore")) AppUtils.openPlayStore(context, leaderboard.getGame().getPackageName());
              else
                AppUtils.downloadApk(context, gameName, apkUrl, new ActiveLeaderboardsDownloadListener(this, leaderboard.getGame(), context));
            } else {
              Game game = leaderboard.getGame();
              if (launchListener != null) launchListener.onLaunch(context, leaderboard, game);
            }
          });

      // Mega Play has no rank cutoff
      // Both branches set visibility because rows are recycled; a reused Mega Play row would
      // otherwise keep another row's cutoff.
      if (leaderboard.getName().equals("Mega Play")) {
        viewHolder.cutoff.setVisibility(View.GONE);
      } else {
        viewHolder.cutoff.setVisibility(View.VISIBLE);
        viewHolder.cutoff.setText(context.getString(R.string.format_leaderboards_rank_cutoff, leaderboard.getRankCutoff()));
      }

      // set the background of the view
      if (leaderboard.getRank() > 0) {
        // This default stays only when parsing the "Mega Play" payout keys fails; other
        // competitions overwrite it with their own rank cutoff.
        int allowedCutoff = 3;
        if (leaderboard.getName().equals("Mega Play")) {
          try {
            List<String> keys = new ArrayList<>(leaderboard.getEstimatedPayout().keySet());

            // if payout level is a range of ranks like "1st-5th": "200", then cutoff is dictated by
            // the max range rank
            if (keys.size() > 3) {
              String last = keys.get(keys.size() - 1);
              String[] ranks = last.split("-");
              allowedCutoff = Integer.parseInt(ranks[1]);
            } else {
              allowedCutoff = Integer.parseInt(keys.get(keys.size() - 1));
            }
          } catch (Exception e) {
            timber.log.Timber.e("QQQQ: Parsing error. Error: %s", e.getLocalizedMessage());
          }
        } else {
          allowedCutoff = leaderboard.getRankCutoff();
        }

        // Example: with a cutoff of 10, rank 10 gets the green background and rank 11 the gray
        // one.
        if (leaderboard.getRank() <= allowedCutoff) {
          viewHolder.rootView.setBackgroundResource(R.drawable.bg_leaderboard_rounded_green_full);
        } else {
          viewHolder.rootView.setBackgroundResource(R.drawable.bg_leaderboard_rounded_gray_full);
        }
      } else {
        // An unranked row drops a recycled row's colour.
        viewHolder.rootView.setBackgroundResource(0);
      }
      String secondaryIcon = leaderboard.getSecondaryIcon();
      if (!TextUtils.isEmpty(secondaryIcon))
        Picasso.with(context).load(secondaryIcon).into(viewHolder.logo, null);

      // tick every second to update the remaining time
      // (a recycled row stops its previous timer first)
      if (viewHolder.timer != null) disposables.remove(viewHolder.timer);
      // interval with a zero initial delay emits at once, so the time text is set on bind and then
      // every second. The values are observed on the main thread because the consumer updates
      // views.
      viewHolder.timer =
          Observable.interval(0L, 1L, TimeUnit.SECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ActiveLeaderboardTimeConsumer(this, leaderboard, viewHolder));
      disposables.add(viewHolder.timer);
    }
  }

  // Lists the payouts of the first three ranks, then the consolation payouts
  private String formatSyvoDexDetails(Competition leaderboard) {
    List<String> ranks = new ArrayList<>(leaderboard.getEstimatedPayout().keySet());
    List<Integer> payouts = new ArrayList<>(leaderboard.getEstimatedPayout().values());
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < leaderboard.getEstimatedPayout().size(); i++) {
      if (i < 3) {
        builder.append(
            String.format(
                Locale.ENGLISH,
                "%s\t: %s\n",
                AppUtils.formatRank(ranks.get(i)),
                AppUtils.formatAmount((float) payouts.get(i).intValue())));
      } else {
        builder.append(
            String.format(
                Locale.ENGLISH, "Consolation: %s\n", AppUtils.formatAmount((float) payouts.get(i).intValue())));
      }
    }
    return builder.toString();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row to the parent itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_activity, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Called from the row button only after the game's package was found installed.
   */
  public interface LaunchListener {
    void onLaunch(Context context, Competition item, Game game);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView credits;
    public TextView timeRemaining;
    public TextView cutoff;
    public TextView score;
    public TextView rank;
    public ImageView logo;
    public Button launchButton;
    /**
     * The row's current timer subscription. Removing it from a CompositeDisposable also disposes
     * it, which is how a rebind stops the old timer.
     */
    public Disposable timer;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills the view fields through the binding class; this must happen before onBindViewHolder
      // reads them.
      ButterKnife.bind(this, itemView);
    }
  }
}
