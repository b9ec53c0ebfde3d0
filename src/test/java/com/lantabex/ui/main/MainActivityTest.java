/*
 * Exercises the main screen after startMain signs in. It checks the animated credits balance, the
 * drawer header, the bottom ad and the three-page banner pager, including auto-scroll and the
 * full-screen video round trip. The middle navigation must open each of its four screens and nine
 * categories. Two drawer entries must open their screens. Invalidated tokens must sign the user
 * out back to the splash screen.
 */
package com.lantabex.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.UserState;
import com.lantabex.R;
import com.lantabex.ui.main.banner.BannerViewPagerAdapter;
import com.lantabex.ui.main.drawer.services.ServicesFragment;
import com.lantabex.ui.main.navigation.missions.MissionsFragment;
import com.lantabex.ui.main.navigation.play.PlayFragment;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksFragment;
import com.lantabex.ui.splash.SplashActivity;
import com.lantabex.ui.video.VideoActivity;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.identity.IdentityStore;
import app.leaderboard2.LeaderboardFragment;
import app.main.MainPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends MainScreenTest {

    /**
     * This is the fragment now shown in the main container.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
    }

    @Test
    public void mainScreenShowsCreditsBannersHeaderAndAd() {
        MainActivity main = startMain();
        // The credits count up from 0 to the balance over 10 s; later balances are set as they come.
        assertEquals(10000, main.creditsAnimator.getDuration());
        // After startMain the animation has ended on the balance, 1250.5, which is shown with a
        // thousands separator.
        assertEquals(1250.5f, (Float) main.creditsAnimator.getAnimatedValue(), 0.01f);
        assertEquals("1,250.5", main.userCreditsTV.getText().toString());
        // Clearing the text and then opening a drawer item shows that the balance is written again
        // when it is next loaded, not only by the animation.
        main.userCreditsTV.setText("");
        openDrawerItem(main, R.id.activity_main_drawer_menu_faqs);
        await(() -> main.userCreditsTV.getText().toString().equals("1,250.5"));

        assertEquals("Pat Player", ((TextView) main.headerView.findViewById(R.id.drawer_header_name)).getText().toString());
        assertEquals("player@example.com", ((TextView) main.headerView.findViewById(R.id.drawer_header_email)).getText().toString());
        // The header image loads asynchronously, so the test waits for a drawable.
        await(() -> ((ImageView) main.headerView.findViewById(R.id.drawer_header_image)).getDrawable() != null);
        assertTrue(main.bottomAdBannerView.getChildAt(0) instanceof BannerView);

        // Three banners, one dot each; the image shows its picture and the pages turn by themselves.
        assertEquals(3, main.bannerAdapter.getItemCount());
        assertEquals(3, main.bannerViewPagerIndicator.getChildCount());
        // The first child of the ViewPager2 is its internal RecyclerView, which gives access to
        // the page view holders.
        RecyclerView pages = (RecyclerView) main.bannerViewPager.getChildAt(0);
        // Jumping to page 0 without smooth scroll lets the auto-scroll below start from a known
        // page.
        main.bannerViewPager.setCurrentItem(0, false);
        await(() -> pages.findViewHolderForAdapterPosition(0) != null
                && ((BannerViewPagerAdapter.BannerImageViewHolder) pages.findViewHolderForAdapterPosition(0)).imageView.getDrawable() != null);
        // One auto-scroll delay of looper time moves the pager from page 0 to page 1.
        idle(BannerViewPagerAdapter.AUTO_SCROLL_DELAY);
        assertEquals(1, main.bannerViewPager.getCurrentItem());

        // The video plays on a tap; full screen opens the video screen, whose return continues it.
        BannerViewPagerAdapter.BannerVideoViewHolder video =
                (BannerViewPagerAdapter.BannerVideoViewHolder) pages.findViewHolderForAdapterPosition(1);
        // A tap on the thumbnail shows the player view and starts playback.
        video.thumbnail.performClick();
        assertEquals(View.VISIBLE, video.playerView.getVisibility());
        assertTrue(main.bannerAdapter.player.getPlayWhenReady());
        video.playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen).performClick();
        ShadowActivity.IntentForResult full = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VideoActivity.class.getName(), full.intent.getComponent().getClassName());
        // The video URL is the backend's base URL followed by the media path.
        assertEquals(backend.baseUrl() + "media/banners/mega-play.mp4", full.intent.getStringExtra("VIDEO_CURRENT_URL"));
        // The returned position of 1500 ms is where playback continues, and it keeps playing.
        shadowOf(main).receiveResult(full.intent, Activity.RESULT_OK, new Intent()
                .putExtra("VIDEO_CURRENT_URL", "mega-play.mp4").putExtra("VIDEO_CURRENT_POSITION_KEY", 1500L));
        assertEquals(1500L, main.bannerAdapter.player.getCurrentPosition());
        assertTrue(main.bannerAdapter.player.getPlayWhenReady());
    }

    @Test
    public void middleNavigationOpensEachScreenAndEachCategory() {
        MainActivity main = startMain();
        // The first four items are screens and the other nine are categories, so the adapter holds
        // 13 items.
        Class<?>[] screens = {PlayFragment.class, MissionsFragment.class, ServicesFragment.class, PlaybacksFragment.class};
        String[] categories = {"shopping", "e-money", "load", "bills", "subscriptions", "rides", "loans", "rewards", "food"};
        assertEquals(screens.length + categories.length, main.navigationAdapter.getItemCount());
        // The loop goes from the last item down to the first, scrolling each one into view so it
        // is bound before it is clicked.
        for (int i = main.navigationAdapter.getItemCount() - 1; i >= 0; i--) {
            main.middleNavigationRecyclerView.scrollToPosition(i);
            idle(100);
            main.middleNavigationRecyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle(100);
            if (i < screens.length) {
                assertEquals(screens[i], shown(main).getClass());
            } else {
                // Each category opens a LeaderboardFragment whose category field holds that name.
                assertEquals(categories[i - screens.length], ((LeaderboardFragment) shown(main)).category);
            }
        }
        // The loop ends at position 0, where the left arrow is hidden.
        assertEquals(View.GONE, main.leftArrowIndicator.getVisibility());
    }

    @Test
    public void drawerMissionsAndHomeOpenTheirScreens() {
        // the other drawer entries are opened by their screens' own tests
        MainActivity main = startMain();
        assertEquals(MissionsFragment.class, openDrawerItem(main, R.id.activity_main_drawer_menu_missions).getClass());
        assertEquals(PlayFragment.class, openDrawerItem(main, R.id.activity_main_drawer_menu_home).getClass());
    }

    @Test
    public void invalidTokensSignOutToTheSplashScreen() {
        MainActivity main = startMain();
        // Invalidating the tokens must sign the user out, clear the stored user info, start the
        // splash screen and finish main.
        AWSMobileClient.invalidateTokens();
        idle(100);
        assertEquals(UserState.SIGNED_OUT, userState());
        // The presenter and its identity store are cast so that the stored user info can be read.
        assertNull(((IdentityStore) ((MainPresenter) main.presenter).identityStore).getUserInfo());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
