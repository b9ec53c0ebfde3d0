/*
 * Tests the mega play tab, reached from the play screen's navigation. The shared openMegaPlay
 * helper, which the buy and join tests also use, clicks the tab and waits until the join button
 * has text, which marks the first load as done. One test reads the grand prize and each payout row
 * in order, then reshapes the adapter's prize map. The other stops the backend to check the
 * failure snackbar and its retry.
 */
package com.lantabex.ui.main.navigation.play.syvodex;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SyvoDexFragmentTest extends MainScreenTest {

    /** Opens the mega play tab of the play screen. */
    public static SyvoDexFragment openMegaPlay(MainActivity main) {
        main.findViewById(R.id.navigation_play_syvodex).performClick();
        SyvoDexFragment fragment = shown(main, SyvoDexFragment.class);
        // An empty join-button label means the load has not finished yet.
        await(() -> fragment.joinButton.getText().length() > 0);
        return fragment;
    }

    @Test
    public void showsTheGrandPrizeAndThePayoutTiersInTheirOrder() {
        SyvoDexFragment fragment = openMegaPlay(startMain());
        assertEquals("100,000.00", fragment.grandPrizeAmountTV.getText().toString());
        assertEquals("JOIN NOW", fragment.joinButton.getText().toString());
        List<String> rows = new ArrayList<>();
        // Joins each row as "place prize", e.g. "1st 50,000.00", so order and labels are checked
        // together.
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            View row = fragment.recyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.view_holder_syvodex_rank_place_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.view_holder_syvodex_rank_prize_tv)).getText());
        }
        assertEquals(Arrays.asList("1st 50,000.00", "2nd 20,000.00", "3rd 10,000.00", "4th-10th 1,000.00", "11th-20th 500.00"), rows);
        // Row 0 (1st) shows the trophy. Row 3, the first ranged row, keeps it invisible rather
        // than gone.
        assertEquals(View.VISIBLE, fragment.recyclerView.getChildAt(0).findViewById(R.id.view_holder_syvodex_rank_trophy_ic).getVisibility());
        assertEquals(View.INVISIBLE, fragment.recyclerView.getChildAt(3).findViewById(R.id.view_holder_syvodex_rank_trophy_ic).getVisibility());

        // A single rank after the top three shows as one rank.
        fragment.rankAdapter.prizeMap.clear();
        // Keys are rank strings. With four single ranks and nothing after them, rank 4 gets no
        // range, so the fourth row reads "4th" rather than a span.
        fragment.rankAdapter.prizeMap.put("1", 300);
        fragment.rankAdapter.prizeMap.put("2", 200);
        fragment.rankAdapter.prizeMap.put("3", 100);
        fragment.rankAdapter.prizeMap.put("4", 50);
        // The map is changed in place, so the adapter must be told to rebind. The wait for four
        // children covers the re-layout.
        fragment.rankAdapter.notifyDataSetChanged();
        await(() -> fragment.recyclerView.getChildCount() == 4);
        assertEquals("4th", ((TextView) fragment.recyclerView.getChildAt(3).findViewById(R.id.view_holder_syvodex_rank_place_tv)).getText().toString());
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndRetryLoadsAgain() {
        MainActivity main = startMain();
        // The backend is stopped before the tab opens, so its first load fails.
        backend.stop();
        main.findViewById(R.id.navigation_play_syvodex).performClick();
        SyvoDexFragment fragment = shown(main, SyvoDexFragment.class);
        await(() -> fragment.snackbar != null && !fragment.swipeRefreshLayout.isRefreshing());
        assertEquals("Failed to load Mega Play. Please try again.", ((TextView) fragment.snackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // Kept so the wait below can tell the retry's new snackbar from this one.
        Snackbar failed = fragment.snackbar;
        failed.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The retry action turns the spinner on at once, before any answer arrives.
        assertTrue(fragment.swipeRefreshLayout.isRefreshing());
        // With the backend still down, the retry fails again, puts up a new snackbar and stops the
        // spinner.
        await(() -> fragment.snackbar != failed && !fragment.swipeRefreshLayout.isRefreshing());
    }
}
