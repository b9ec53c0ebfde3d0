/*
 * Turns a list of Competition entries into rows that show credits, end date, score, rank, an
 * optional logo and a rank-cutoff label. Each row's background is green when the rank is at or
 * below the cutoff, gray when it is above, and cleared when the rank is zero or less. Entries
 * whose name is exactly "Mega Play" hide the cutoff label and take their cutoff from the keys of
 * the estimated payout map, not from getRankCutoff(). A null items list gives zero rows.
 */
package com.lantabex.ui.main.drawer.activity.playback_history.interfaces;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.model.Competition;
import app.util.AppUtils;
import com.squareup.picasso.Picasso;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class PlaybackHistoryAdapter extends RecyclerView.Adapter<PlaybackHistoryAdapter.ViewHolder>
{
    /**
     * Assigned from outside; when it is null, getItemCount returns 0 and binding does nothing.
     */
    public List<Competition> items;

    @Override
    public PlaybackHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_activity, parent, false);
        return new PlaybackHistoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlaybackHistoryAdapter.ViewHolder holder, int position)
    {
        Context context = holder.itemView.getContext();

        if (this.items != null)
        {
            Competition entry = this.items.get(position);
            // String.format uses the default locale, and the amount is already formatted by
            // AppUtils.
            holder.credits.setText(String.format("Credits: %s", AppUtils.formatAmount(entry.getRefundableAmount())));
            holder.dateEnded.setText(AppUtils.formatDate(entry.getEndAt()));
            holder.score.setText(AppUtils.formatAmount(entry.getTotalScore()));
            holder.rank.setText(holder.itemView.getContext().getString(R.string.format_leaderboards_rank, entry.getRank()));


            String imagePath = entry.getSecondaryIcon();
            // With an empty or null path no load is started, so the ImageView keeps any image a
            // recycled holder had before.
            if (!TextUtils.isEmpty(imagePath))
                Picasso.with(context).load(imagePath).into(holder.logo, null);

            // getName() must be non-null here, or this equals call throws.
            if (entry.getName().equals("Mega Play")) {
                holder.cutoff.setVisibility(View.GONE);
            } else {
                holder.cutoff.setVisibility(View.VISIBLE);

                holder.cutoff.setText(context.getString(R.string.format_leaderboards_rank_cutoff, entry.getRankCutoff()));


            }

            // A rank of zero or less clears the background, so a recycled row drops its
            // previous colour.
            if (entry.getRank() > 0) {

                if (entry.getName().equals("Mega Play")) {
                    // The value 3 stays as the cutoff whenever the payout keys cannot be read.
                    int cutoff = 3;
                    try {

                        // The last payout key gives the cutoff rank, as a range "from-to" once there are more than three keys
                        List<String> keys = new ArrayList<>(entry.getEstimatedPayout().keySet());

                        // Example: keys "1", "2", "3", "4-10" give size 4, so the last key "4-10"
                        // splits into "4" and "10" and the cutoff becomes 10. With keys "1", "2",
                        // "3", the last key "3" is parsed directly. Which key is last follows the
                        // map's iteration order.
                        if (keys.size() > 3) {
                            String lastKey = keys.get(keys.size() - 1);

                            String[] range = lastKey.split("-");
                            cutoff = Integer.parseInt(range[1]);
                        } else {
                            cutoff = Integer.parseInt(keys.get(keys.size() - 1));
                        }
                    } catch (Exception e) {
                        // An empty map (get(-1)), a null map, a last key without "-" or any text
                        // that is not a number all end here, and cutoff stays at 3.
                        Timber.e("QQQQ: Parsing error. Error: %s", e.getLocalizedMessage());
                    }


                    // Example: with cutoff 10, rank 5 is green and rank 11 is gray. A rank equal
                    // to the cutoff counts as green.
                    if (entry.getRank() <= cutoff)
                        holder.rootView.setBackgroundResource(R.drawable.bg_leaderboard_rounded_green_full);
                    else
                        holder.rootView.setBackgroundResource(R.drawable.bg_leaderboard_rounded_gray_full);

                } else {
                    // Other entries use the server's own cutoff, with the same inclusive
                    // comparison.
                    if (entry.getRank() <= entry.getRankCutoff())
                        holder.rootView.setBackgroundResource(R.drawable.bg_leaderboard_rounded_green_full);
                    else
                        holder.rootView.setBackgroundResource(R.drawable.bg_leaderboard_rounded_gray_full);
                }

            } else {
                holder.rootView.setBackgroundResource(0);
            }
        }

    }

    @Override
    public int getItemCount()
    {
        // Null items count as empty, so RecyclerView never asks onBindViewHolder for a position.
        int count = 0;
        if (this.items != null)
            count = this.items.size();
        return count;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public View rootView;

        public TextView credits;

        public TextView dateEnded;

        public TextView cutoff;

        public TextView score;

        public TextView rank;

        public ImageView logo;

        public Button button;

        public ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
            // The action button is hidden for every row of this list and is never shown again in
            // onBindViewHolder.
            this.button.setVisibility(View.GONE);
        }
    }
}
