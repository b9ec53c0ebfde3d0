package com.lantabex.ui.main.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lantabex.R;
import com.squareup.picasso.Picasso;

import app.banner.BannerPageChangeListener;
import app.banner.BannerPlayerListener;
import app.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages for the main screen's ViewPager2: image banners, and video banners that play inline
 * on a tap and can go full screen. Pages turn by themselves while no video plays.
 */
public class BannerViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFullScreenListener {
        /**
         * position is the inline player's position when full screen was asked for.
         */
        void onFullScreen(String url, long position);
    }

    /**
     * Time each page stays before auto-scroll turns to the next one.
     */
    public static final long AUTO_SCROLL_DELAY = 5000;

    public final ViewPager2 viewPager;
    public List<MediaItem> items = new ArrayList<>();
    public OnFullScreenListener onFullScreenListener;

    /**
     * The page last settled on; BannerPageChangeListener releases the player when it changes.
     */
    public int selectedPosition = 0;
    /**
     * At most one player exists, for the video page that was tapped.
     */
    public ExoPlayer player;
    public BannerVideoViewHolder playingHolder;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With no items no page turns, but the runnable still reschedules.
            if (getItemCount() > 0) {
                // Wraps from the last page to the first, e.g. with 3 pages, 2 goes to 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % getItemCount());
            }
            // Reposts itself, so auto-scroll goes on until setAutoScroll(false) removes it.
            handler.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public BannerViewPagerAdapter(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new BannerPageChangeListener(this));
    }

    public class BannerImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.view_holder_banner_image);
        }
    }

    public class BannerVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public StyledPlayerView playerView;

        public BannerVideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.view_holder_banner_video_thumbnail);
            playerView = itemView.findViewById(R.id.view_holder_banner_video_player);
        }
    }

    public void setData(List<MediaItem> items) {
        // Released before the items change, since the playing holder may next be bound to another
        // item.
        releasePlayer();
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnFullScreenListener(OnFullScreenListener listener) {
        this.onFullScreenListener = listener;
    }

    public void setAutoScroll(boolean autoScroll) {
        // Removing first keeps at most one pending run, so repeated calls do not make pages turn
        // faster.
        handler.removeCallbacks(autoScrollRunnable);
        if (autoScroll) {
            handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
        }
    }

    // 0: image, 1: video
    @Override
    public int getItemViewType(int position) {
        // Any type other than "video", null included, is shown as an image.
        return "video".equals(items.get(position).getType()) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // setData may pass null; the count is then 0.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new BannerVideoViewHolder(inflater.inflate(R.layout.view_holder_banner_video, parent, false));
        }
        return new BannerImageViewHolder(inflater.inflate(R.layout.view_holder_banner_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        Context context = holder.itemView.getContext();

        if (holder instanceof BannerVideoViewHolder) {
            BannerVideoViewHolder videoHolder = (BannerVideoViewHolder) holder;
            Picasso.with(context).load(item.getThumbnail()).into(videoHolder.thumbnail);
            // Every bind starts with the thumbnail shown and the player hidden.
            updatePlayerVisibility(videoHolder, true);
            // The player is built only when the thumbnail is tapped.
            videoHolder.thumbnail.setOnClickListener(v -> playVideo(videoHolder, item.getUrl()));
            videoHolder.playerView.setFullscreenButtonClickListener(isFullScreen -> {
                // Nothing is reported before the thumbnail was tapped, since player is null until
                // then.
                if (onFullScreenListener != null && player != null) {
                    onFullScreenListener.onFullScreen(item.getUrl(), player.getCurrentPosition());
                }
                // The inline video pauses at the reported position; continueVideoPlay can resume
                // it later.
                pausePlayer();
            });
        } else {
            Picasso.with(context).load(item.getUrl()).into(((BannerImageViewHolder) holder).imageView);
        }
    }

    public final void playVideo(BannerVideoViewHolder holder, String url) {
        // Releases any earlier player first so only one video plays.
        releasePlayer();
        // A new player is built on each tap, from the holder's context.
        player = new ExoPlayer.Builder(holder.itemView.getContext()).build();
        player.addListener(new BannerPlayerListener(this, holder));
        player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(url));
        player.prepare();
        // Playback starts as soon as the media is prepared.
        player.setPlayWhenReady(true);
        holder.playerView.setPlayer(player);
        // Kept so releasePlayer can give this page its thumbnail back.
        playingHolder = holder;
        updatePlayerVisibility(holder, false);
    }

    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Resumes the inline video at position, e.g. where the full screen player stopped.
     */
    public void continueVideoPlay(long position) {
        if (player != null) {
            // Does nothing once the player was released.
            player.seekTo(position);
            player.setPlayWhenReady(true);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The page that played shows its thumbnail again.
        if (playingHolder != null) {
            // Detaches the view from the released player.
            playingHolder.playerView.setPlayer(null);
            updatePlayerVisibility(playingHolder, true);
            playingHolder = null;
        }
    }

    /**
     * true shows the thumbnail and hides the player; false does the reverse.
     */
    public void updatePlayerVisibility(BannerVideoViewHolder holder, boolean showThumbnail) {
        holder.thumbnail.setVisibility(showThumbnail ? View.VISIBLE : View.GONE);
        holder.playerView.setVisibility(showThumbnail ? View.GONE : View.VISIBLE);
    }
}
