package app.banner;

import com.lantabex.ui.main.banner.BannerViewPagerAdapter;

import d.f.a.a.a0;
import d.f.a.a.b0;
import d.f.a.a.i0;
import d.f.a.a.j_2;
import d.f.a.a.q0.y;
import d.f.a.a.s0.g_2;

public class BannerPlayerListener implements a0.b_2 {

    public final BannerViewPagerAdapter adapter;
    public final BannerViewPagerAdapter.BannerVideoViewHolder videoHolder;

    public BannerPlayerListener(BannerViewPagerAdapter adapter,
        BannerViewPagerAdapter.BannerVideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.videoHolder = videoHolder;
    }

    // The remaining callbacks delegate to the listener's default implementations.
    @Override public void a() {
        b0.a(this);
    }

    @Override public void a(y trackGroups, g_2 trackSelections) {
        b0.a(this, trackGroups, trackSelections);
    }

    @Override public void a(i0 timeline, Object manifest, int reason) {
        b0.a(this, timeline, manifest, reason);
    }

    @Override public void a(boolean isLoading) {
        b0.a(this, isLoading);
    }

    @Override public void a(int playbackState) {
        b0.a(this, playbackState);
    }

    @Override public void b(boolean shuffleModeEnabled) {
        b0.b(this, shuffleModeEnabled);
    }

    @Override public void a(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 4:
                if (adapter.player != null) {
                    adapter.releasePlayer();
                }

                adapter.setAutoScroll(true);
                adapter.updatePlayerVisibility(videoHolder, true);
                break;
            case 1:
                adapter.setAutoScroll(true);
                break;
            case 3:
                if (playWhenReady) {
                    adapter.setAutoScroll(false);
                }

                break;
        }
    }

    @Override public void b(int repeatMode) {
        b0.b(this, repeatMode);
    }

    @Override public void a(d.f.a.a.y error) {
        b0.a(this, error);
    }

    @Override public void a(j_2 mediaItem) {
        b0.a(this, mediaItem);
    }
}
