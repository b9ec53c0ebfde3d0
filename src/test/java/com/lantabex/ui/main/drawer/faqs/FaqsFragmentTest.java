package com.lantabex.ui.main.drawer.faqs;

import android.view.View;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FaqsFragmentTest extends MainScreenTest {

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

        pullToRefresh(faqs.swipeRefreshLayout);
        await(() -> !faqs.swipeRefreshLayout.isRefreshing());
        assertEquals(5, faqs.adapter.getItemCount());
        openDrawerItem(main, R.id.activity_main_drawer_menu_games);
        assertEquals(faqs, openDrawerItem(main, R.id.activity_main_drawer_menu_faqs));
        await(() -> faqs.adapter.getItemCount() > 0);
        assertEquals(5, faqs.adapter.getItemCount());
    }
}
