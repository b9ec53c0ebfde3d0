/*
 * Backs a RecyclerView of merchant competitions that the user can narrow with a text search and
 * tap to pick one. Two lists are held: allItems is the full set that filter searches, and
 * filteredItems is what is shown, counted and bound. Each row shows the merchant name, a
 * capitalised category and an icon loaded by Picasso. A tap hands the competition's id, merchant
 * name and receipt transaction id format and sample to the listener.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.model.Competition;
import com.lantabex.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ReceiptInfoAdapter extends RecyclerView.Adapter {

    /**
     * Rows come from this list. It can be the same list object as allItems after an empty-key
     * filter.
     */
    public List<Competition> filteredItems;
    public List<Competition> allItems;
    public OnReceiptSelectedListener listener;

    public List<Competition> getItems() {
        return filteredItems;
    }

    /**
     * Replaces only the shown list. allItems is left alone, so a later filter searches whatever
     * setAllItems last stored.
     */
    public void setItems(List<Competition> items) {
        this.filteredItems = items;
    }

    public List<Competition> getAllItems() {
        return allItems;
    }

    public void setAllItems(List<Competition> allItems) {
        this.allItems = allItems;
    }

    public void setOnItemClickListener(OnReceiptSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_receipt_dropdown, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        // The competition is read from the filtered list, so positions always refer to the current
        // search result.
        Competition competition = filteredItems.get(position);

        holder.merchantNameTV.setText(competition.getMerchant());

        String category = competition.getCategory();
        // "e-money" maps to the fixed label "e-Money". Any other category has its first character
        // upper-cased, for example "food" gives "Food".
        holder.categoryTV.setText(category.equals("e-money")
                ? "e-Money"
                : category.substring(0, 1).toUpperCase() + category.substring(1));

        // The lambda captures the competition bound at this position. Rebinding the holder
        // replaces the listener, so a tap always reports the row's current item.
        holder.itemView.setOnClickListener(v -> {
            String leaderboardId = competition.getId();
            String merchantName = competition.getMerchant();
            String receiptFormat = competition.getReceiptTransactionIdFormat();
            String receiptSample = competition.getSampleReceiptTransactionId();
            if (listener != null) {
                listener.onLeaderboardSelected(leaderboardId, merchantName, receiptFormat, receiptSample);
            }
        });

        Picasso.with(context)
                .load(competition.getIcon())
                .into(holder.merchantLogo, null);

    }

    /**
     * Lower-cases the key and keeps each competition whose lower-cased merchant name contains it.
     * For example, "MAR" keeps "Mart Co" and "Omart". An empty key shows allItems again, so a null
     * allItems then gives a count of zero. A non-empty key needs allItems to be set.
     */
    public void filter(String key) {

        key = key.toLowerCase();

        if (!key.isEmpty()) {
            List<Competition> filtered = new ArrayList<>();

            for (Competition item : allItems) {
                if (item.getMerchant().toLowerCase().contains(key))
                    filtered.add(item);
            }

            filteredItems = filtered;
        } else {
            filteredItems = allItems;
        }

        // The whole list is redrawn because the set of rows can change anywhere.
        this.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Counts zero while no list has been set, so the RecyclerView can be attached before data
        // arrives.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView merchantLogo;
        public TextView merchantNameTV;
        public TextView categoryTV;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife fills the three view fields here from the inflated row.
            ButterKnife.bind(this, v);
        }
    }

    public interface OnReceiptSelectedListener {
        void onLeaderboardSelected(String leaderboardId, String merchantName, String receiptFormat, String sample);
    }

}
