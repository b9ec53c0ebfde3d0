/*
 * Links a banner video's ExoPlayer state to the adapter's auto-scroll. While playback is ready and
 * playing, auto-scroll is off; an idle or finished player turns it back on. When playback ends,
 * the adapter also releases its player and updates the holder's player visibility.
 */
package app.banner;

import com.lantabex.ui.main.banner.BannerViewPagerAdapter;

import com.google.android.exoplayer2.Player;

public class BannerPlayerListener implements Player.Listener {

    public final BannerViewPagerAdapter adapter;
    public final BannerViewPagerAdapter.BannerVideoViewHolder videoHolder;

    public BannerPlayerListener(BannerViewPagerAdapter adapter,
        BannerViewPagerAdapter.BannerVideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.videoHolder = videoHolder;
    }

    @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_ENDED:
                if (adapter.player != null) {
                    adapter.releasePlayer();
                }

                adapter.setAutoScroll(true);
                adapter.updatePlayerVisibility(videoHolder, true);
                break;
            case Player.STATE_IDLE:
                adapter.setAutoScroll(true);
                break;
            case Player.STATE_READY:
                // READY with playWhenReady false is a paused player, so auto-scroll is left as it
                // was.
                if (playWhenReady) {
                    adapter.setAutoScroll(false);
                }

                break;
        }
    }
}
