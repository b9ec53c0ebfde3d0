/*
 * Supplies the image gallery pages: one page per entry of imageUrls, each holding a PhotoView that
 * Picasso fills from that URL. The caller sets the list before the adapter is attached, and a null
 * list means no pages.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.lantabex.R;

import com.squareup.picasso.Picasso;

import app.shared.util.helpers.AppUtils;

import java.util.List;

public class ImageViewPagerAdapter extends RecyclerView.Adapter {

    public List<String> imageUrls;

    @Override
    public int getItemCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = AppUtils.inflate(parent, R.layout.view_holder_image_fullscreen, parent, false);
        return new ImageViewPagerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        final Context context = holder.itemView.getContext();
        // position is always below getItemCount, so it indexes within the list.
        String imageUrl = imageUrls.get(position);

        // A null entry starts no new load for this page.
        if(imageUrl != null) {
            // bind item
            Picasso.with(context)
                    .load(imageUrl)
                    .into(holder.image, null);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public PhotoView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sets image from itemView through the matching ViewHolder binding class.
            ButterKnife.bind(this, itemView);
        }

    }
}
