/*
 * Checks that FAQ rows expand and collapse, that a pull-to-refresh reloads them collapsed and
 * without duplicates, and that leaving and coming back in the middle of a refresh still shows each
 * FAQ once. The second half swaps RxJava's io scheduler for a TestScheduler so the test decides
 * when each queued request runs. The After method restores the default schedulers for later tests.
 */
package com.lantabex.ui.main.drawer.faqs;

import android.view.View;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.After;
import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

public class FaqsFragmentTest extends MainScreenTest {

    @After
    public void resetIo() {
        RxJavaPlugins.reset();
    }

    @Test
    public void eachFaqExpandsAndARefreshOrReturnShowsTheListOnce() {
        MainActivity main = startMain();
        FaqsFragment faqs = (FaqsFragment) openDrawerItem(main, R.id.activity_main_drawer_menu_faqs);
        await(() -> faqs.adapter.getItemCount() == 5);
        FaqsAdapter.ViewHolder row = (FaqsAdapter.ViewHolder) faqs.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("What is a playback?", row.headerTV.getText().toString());
        row.dropdownButton.performClick();
        assertEquals(View.VISIBLE, row.descriptionTV.getVisibility());
        row.dropdownButton.performClick();
        assertEquals(View.GONE, row.descriptionTV.getVisibility());
        // The third tap leaves the first row expanded, so the refresh can show that a recycled
        // expanded holder comes back collapsed.
        row.dropdownButton.performClick();

        pullToRefresh(faqs.swipeRefreshLayout);
        await(() -> !faqs.swipeRefreshLayout.isRefreshing());
        assertEquals(5, faqs.adapter.getItemCount());
        // The reloaded rows show collapsed, the recycled expanded one too.
        for (int i = 0; i < 5; i++) {
            assertEquals(View.GONE, ((FaqsAdapter.ViewHolder) faqs.recyclerView.findViewHolderForAdapterPosition(i)).descriptionTV.getVisibility());
        }
        openDrawerItem(main, R.id.activity_main_drawer_menu_games);
        // Returning must bring back the same fragment instance, and its list must still hold five
        // rows rather than five more.
        assertEquals(faqs, openDrawerItem(main, R.id.activity_main_drawer_menu_faqs));
        await(() -> faqs.adapter.getItemCount() > 0);
        assertEquals(5, faqs.adapter.getItemCount());

        // Leaving after the first page of a refresh came in, and coming back, shows each FAQ once.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        pullToRefresh(faqs.swipeRefreshLayout);
        // Queued actions run only until pageOffset reaches 20, the sign that the first page has
        // arrived, so the screen is left while the refresh is still running.
        await(() -> {
            if (faqs.pageOffset == 20) return true;
            io.triggerActions();
            return false;
        });
        openDrawerItem(main, R.id.activity_main_drawer_menu_games);
        openDrawerItem(main, R.id.activity_main_drawer_menu_faqs);
        // After the return, each poll runs every queued io action until the refresh ends.
        await(() -> {
            io.triggerActions();
            return !faqs.swipeRefreshLayout.isRefreshing();
        });
        assertEquals(5, faqs.adapter.getItemCount());
    }
}
