/*
 * Supplies a RecyclerView with one row per Competition in the public merchants list, each row
 * showing the merchant's icon loaded with Picasso. onCreateViewHolder inflates a row and its
 * ViewHolder binds the views through ButterKnife. onBindViewHolder fills the row and attaches a
 * click handler that reports the merchant's id, icon URL, link URL and name to the optional
 * listener. The caller sets both the list and the listener, and a null list shows no rows.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.model.Competition;
import app.shared.util.helpers.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllMerchantsAdapter extends RecyclerView.Adapter {

    public List<Competition> merchants;
    public OnMerchantClickListener merchantClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = AppUtils.inflate(parent, R.layout.view_holder_playbacks, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        Context context = viewHolder.itemView.getContext();

        // Position is always below the list size, because getItemCount reports that size to the
        // RecyclerView.
        final Competition merchant = this.merchants.get(position);

        Picasso.with(context)
                .load(merchant.getIcon())
                .into(viewHolder.merchantLogo, null);

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. While it is null, clicks are ignored.
        viewHolder.itemView.setOnClickListener(v -> {
            if (merchantClickListener != null)
                merchantClickListener.onMerchantClick(merchant.getMerchantId(), merchant.getIcon(), merchant.getLinkMerchantUrl(), merchant.getName());
        });

        // Visibility is set in both cases on every bind, because a recycled holder otherwise keeps
        // the previous row's state.
        viewHolder.linkIcon.setVisibility(merchant.getLinkMerchantUrl() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.merchants != null ? this.merchants.size() : 0;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView merchantLogo;
        public ImageView linkIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMerchantClickListener {
        void onMerchantClick(String merchantId, String merchantLogoUrl, String linkMerchantUrl, String name);
    }
}
