/*
 * Shows a list of Competition items as logos and reports taps on them. The owner assigns merchants
 * and merchantClickListener directly. Each bound row loads the item's icon with Picasso into the
 * ImageView that ButterKnife sets on the holder, and a tap passes the item's merchant id, icon and
 * name to the listener.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.my_account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Competition;

import butterknife.ButterKnife;

import com.lantabex.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter {
    public List<Competition> merchants;
    public OnMerchantClickListener merchantClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_playbacks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any list is assigned.
        return merchants != null ? merchants.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Context context = viewHolder.itemView.getContext();
        // The item is captured by the click lambda below, so a tap reports the item this row was
        // last bound to.
        final Competition item = merchants.get(position);
        Picasso.with(context)
                .load(item.getIcon())
                .into(viewHolder.merchantLogo, null);
        viewHolder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (merchantClickListener != null) {
                merchantClickListener.onMerchantClick(item.getMerchantId(), item.getIcon(), item.getName());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView merchantLogo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMerchantClickListener {
        void onMerchantClick(String merchantId, String logoUrl, String title);
    }
}
