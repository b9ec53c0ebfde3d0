/*
 * Supplies the horizontal media strip of the game info screen: setGame takes in a game's media
 * list, each entry becomes a trailer, portrait or landscape item by its type and orientation, and
 * Picasso loads the images. One ExoPlayer is shared by all trailer items; tapping a trailer
 * thumbnail releases any previous player, builds a new one for that trailer and swaps the
 * thumbnail for the player view. Screenshot taps and full-screen requests go up through the two
 * listener fields, which the fragment sets, and the fragment calls releasePlayer when its view is
 * destroyed.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Game;
import app.model.Screenshot;
import app.play.gameinfo.presenter.TrailerPlaybackListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantabex.R;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the display of a game's trailer and images
 */

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Interface for recyclerview image click to bubble up to GameInfoFragment
    public interface OnImageClickListener {
        void onImageClick(ArrayList<String> screenshotUrls, int position);
    }

    /**
     * Receives the trailer URL and the inline player's position in milliseconds, so full-screen
     * playback can start where inline playback stopped.
     */
    public interface OnTrailerFullScreenListener {
        void onFullScreenRequested(String trailerUrl, long currentPosition);
    }

    /**
     * Every entry of the game's list, trailers included, in display order; adapter positions index
     * into it.
     */
    public List<Screenshot> media;
    /**
     * URLs of image entries only, in list order; image viewer indices count within this list, not
     * within media.
     */
    public ArrayList<String> screenshotUrls;
    /**
     * At most one player exists at a time; null until a trailer is tapped and again after
     * releasePlayer.
     */
    public ExoPlayer player;
    /** The trailer holder whose view shows the player. */
    public GameTrailerHolder playerHolder;
    public Game game;
    public OnImageClickListener onImageClickListener;
    public OnTrailerFullScreenListener trailerFullScreenListener;

    public class GameTrailerHolder extends RecyclerView.ViewHolder {
        public PlayerView playerView;
        public ConstraintLayout thumbnailLayout;
        public ImageView thumbnail;
        public ImageButton fullScreenButton;
        /**
         * Built for this holder's trailer on each thumbnail tap and given to the shared player.
         */
        public MediaSource mediaSource;

        public GameTrailerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class GameScreenshotHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GameScreenshotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType comes from getItemViewType, which yields only 0, 1 or 2, so the default branch
        // is not reached for this adapter's own types.
        switch (viewType) {
            case 0: {
                View trailerView = inflater.inflate(R.layout.view_holder_gameinfo_trailer, parent, false);
                return new GameTrailerHolder(trailerView);
            }
            case 1: {
                View imageView = inflater.inflate(R.layout.view_holder_gameinfo_image_portrait,
                        parent, false);
                return new GameScreenshotHolder(imageView);
            }
            case 2: {
                View imageView = inflater.inflate(R.layout.view_holder_gameinfo_image_landscape,
                        parent, false);
                return new GameScreenshotHolder(imageView);
            }
            default:
                return null;
        }
    }

    /**
     * Does nothing when no player exists; clearing the field lets the next trailer tap build a
     * fresh player.
     */
    public void releasePlayer() {
        if(player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        game.getVersion();

        // setGame sets both lists together, so before it receives a game nothing is bound.
        if(this.media != null && this.screenshotUrls != null) {
            final Screenshot media = this.media.get(position);

            int type = holder.getItemViewType();
            if(type == 0) {
                GameTrailerHolder trailerHolder = (GameTrailerHolder) holder;
                PlayerView playerView = trailerHolder.playerView;
                Picasso
                        .with(context)
                        .load(media.getThumbnail())
                        .into(trailerHolder.thumbnail, null);
                // Playback starts only on a tap, not on bind, so scrolling past a trailer creates
                // no player.
                trailerHolder.thumbnailLayout.setOnClickListener(v -> {
                            String urlString = media.getUrl();
                            Context ctx = trailerHolder.itemView.getContext();

                            // The earlier trailer's view gets its thumbnail back, as its player
                            // is released below.
                            if (playerHolder != null) setTrailerThumbnailVisible(playerHolder, true);
                            // Recording this holder lets the next tap on any trailer give this one
                            // its thumbnail back.
                            playerHolder = trailerHolder;
                            setTrailerThumbnailVisible(trailerHolder, false);

                            // Set again on each tap, so the button acts on the trailer now playing
                            // in this holder.
                            trailerHolder.fullScreenButton.setOnClickListener(v1 -> {
                                if (trailerFullScreenListener != null) {
                                    // Read from the player attached to this holder's view, in
                                    // milliseconds.
                                    long trailerPosition = trailerHolder.playerView.getPlayer()
                                            .getCurrentPosition();
                                    trailerFullScreenListener.onFullScreenRequested(urlString,
                                            trailerPosition);
                                }
                                // Pauses inline playback so only the full-screen copy plays; the
                                // fragment's onActivityResult can later seek and resume it.
                                if (player != null) player.setPlayWhenReady(false);
                            });

                            // The old player is released before the new one is built, so only one
                            // player exists at a time.
                            releasePlayer();
                            player = new ExoPlayer.Builder(ctx).build();
                            // Register the playback listener on the new player
                            TrailerPlaybackListener playbackListener =
                                    new TrailerPlaybackListener(this, trailerHolder);
                            // The listener is added before the media source is set,
                            // so it sees the whole playback.
                            player.addListener(playbackListener);

                            // Progressive source over a default data source whose user agent is
                            // built from the app name, with default extractors and load-error
                            // policy.
                            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(ctx,
                                    Util.getUserAgent(ctx, ctx.getString(R.string.app_name)));
                            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                            Uri uri = Uri.parse(urlString);
                            DefaultExtractorsFactory extractorsFactory =
                                    new DefaultExtractorsFactory();
                            trailerHolder.mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(MediaItem.fromUri(uri));

                            // Source, prepare and play-when-ready are set before the view is
                            // attached; the view then shows the player with its controls hidden.
                            player.setMediaSource(trailerHolder.mediaSource);
                            player.prepare();
                            player.setPlayWhenReady(true);
                            playerView.setPlayer(player);
                            playerView.hideController();
                        });
            } else {
                final GameScreenshotHolder screenshotHolder = (GameScreenshotHolder) holder;
                media.getType();
                String imageUrl = media.getUrl();
                Picasso
                        .with(context)
                        .load(imageUrl)
                        .into(screenshotHolder.imageView, null);
                screenshotHolder.imageView.setOnClickListener(v -> {
                    if (onImageClickListener != null) {
                        // Skip the non-image entries that come before the images
                        int offset = this.media.size() - screenshotUrls.size();
                        // E.g. media [video, image, image, image] gives 3 URLs and offset 1, so
                        // position 2 maps to URL index 1; this holds only when every non-image
                        // entry comes first.
                        int selectedImagePosition = position - offset;
                        onImageClickListener.onImageClick(screenshotUrls, selectedImagePosition);
                    }
                });
            }
        }
    }

    // 0: trailer video, 1: portrait image, 2: landscape image
    @Override
    public int getItemViewType(int position) {
        final Screenshot screenshot = this.media.get(position);
        final boolean isVideo = screenshot.getType().equals("video");
        final boolean isPortrait = screenshot.getOrientation().equals("portrait");

        // Any type other than video counts as an image, and any orientation other than portrait as
        // landscape, so such an image gives 2.
        if(isVideo) return 0;
        else if(isPortrait) return 1;
        else return 2;
    }

    // Item count
    @Override
    public int getItemCount() {
        // Zero until setGame receives a game, so the strip starts empty.
        return media != null ? media.size() : 0;
    }

    public void setGame(Game game) {
        // A null game is ignored and the current lists are kept.
        if(game != null) {
            this.game = game;

            List<Screenshot> screenshots = game.getScreenshots();
            ArrayList<Screenshot> gameMedia = new ArrayList<>();
            screenshotUrls = new ArrayList<>();

            // Walks the entries in order and collects only image URLs; e.g. [video, image, image]
            // yields two URLs while media keeps all three entries.
            for (int i = 0; i < screenshots.size(); i ++) {
                boolean isImage = screenshots.get(i).getType().equals("image");
                if(isImage) {
                    gameMedia.add(screenshots.get(i));
                    screenshotUrls.add(screenshots.get(i).getUrl());
                }
            }
            // media is the full list, so trailers stay in the strip alongside the images.
            this.media = screenshots;
            // Notify observers that the data set changed
            notifyDataSetChanged();
        }
    }

    /**
     * Exactly one of the player view and the thumbnail is shown; true shows the thumbnail and
     * removes the player view from layout, false does the reverse.
     */
    public final void setTrailerThumbnailVisible(GameTrailerHolder trailerHolder,
                                            boolean visible) {
        if (visible) {
            trailerHolder.playerView.setVisibility(View.GONE);
            trailerHolder.thumbnailLayout.setVisibility(View.VISIBLE);
        } else {
            trailerHolder.playerView.setVisibility(View.VISIBLE);
            trailerHolder.thumbnailLayout.setVisibility(View.GONE);
        }
    }
}
