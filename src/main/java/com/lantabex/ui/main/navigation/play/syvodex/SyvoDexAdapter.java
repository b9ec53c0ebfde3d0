/*
 * Turns a map of rank labels to prize amounts into a list of rows, one per entry, in the order the
 * map iterates. The first three rows get a gold, silver or bronze tinted trophy; later rows hide
 * the trophy but keep its space and show a rank or a rank range, and even positions get a darker
 * background. SyvoDexFragment assigns prizeMap and then calls notifyDataSetChanged.
 */
package com.lantabex.ui.main.navigation.play.syvodex;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lantabex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyvoDexAdapter extends RecyclerView.Adapter {


    /**
     * Key is the rank text and value the prize amount; null gives an empty list.
     */
    public HashMap<String, Integer> prizeMap;

    @Override
    public int getItemCount() {
        return prizeMap != null ? prizeMap.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();

        // get values from map
        List<String> keys = new ArrayList<>(prizeMap.keySet());
        // Both lists come from the same HashMap with no change in between, so keySet and values
        // iterate in the same order and one index pairs a rank with its prize; both lists are
        // rebuilt on every bind.
        List<Integer> values = new ArrayList<>(prizeMap.values());

        // The first three rows show a tinted trophy and a single rank; every later key is expected
        // to be a range such as "4-10" or a single rank.
        if(position < 3) { // top 3

            int rankColorId;
            switch (position) {
                case 0:
                    rankColorId = R.color.colorGold;
                    break;
                case 1:
                    rankColorId = R.color.colorSilver;
                    break;
                case 2:
                    rankColorId = R.color.colorBronze;
                    break;
                default:
                    rankColorId = 0;
                    break;
            }

            holder.trophyIc.setVisibility(View.VISIBLE);
            // MULTIPLY keeps the icon's shape and shades it with the rank color.
            holder.trophyIc.setColorFilter(ContextCompat.getColor(context, rankColorId), PorterDuff.Mode.MULTIPLY);
            holder.rankTv.setText(AppUtils.formatRank(keys.get(position)));

        } else { // others

            holder.trophyIc.setVisibility(View.INVISIBLE);

            // A key without a dash is a single rank and shows as one.
            String[] ranks = keys.get(position).split("-");
            // Example: key "4-10" splits to ["4", "10"] and shows the two formatted ranks joined
            // by a dash; key "7" splits to ["7"], where first and last are the same element, so
            // only one is shown.
            String first = AppUtils.formatRank(ranks[0]);
            String last = AppUtils.formatRank(ranks[ranks.length - 1]);
            holder.rankTv.setText(ranks.length > 1 ? String.format("%s-%s", first, last) : first);

        }

        holder.prizeTv.setText(AppUtils.formatAmount(values.get(position)));

        if(position % 2 == 0) {
            holder.constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_white_rounded_full));
            holder.constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.colorModerateBlack40));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = app.shared.util.helpers.AppUtils.inflate(parent, R.layout.view_holder_syvodex_rank, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout constraintLayout;
        public TextView prizeTv;
        public TextView rankTv;
        public ImageView trophyIc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
