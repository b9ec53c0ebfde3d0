/*
 * Resets banner video playback once a ViewPager2 swipe settles on a new page: it releases the
 * adapter's player, turns auto-scroll back on and stores the page as the adapter's selected
 * position, which later scroll callbacks compare against.
 */
package app.banner;

import androidx.viewpager2.widget.ViewPager2;

import com.lantabex.ui.main.banner.BannerViewPagerAdapter;

public class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final BannerViewPagerAdapter adapter;

    public BannerPageChangeListener(BannerViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of exactly 0 means the page has fully settled, so frames in the middle of a
        // swipe are skipped, and the position check makes the reset run once for each new page.
        if (adapter.selectedPosition != position && positionOffset == 0) {
            adapter.releasePlayer();
            adapter.setAutoScroll(true);
            adapter.selectedPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
