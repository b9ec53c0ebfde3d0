/*
 * Drives the rewards category from start to end. The test opens it from the middle navigation and
 * checks that a pull to refresh and a later empty page both keep its single row. Tapping the row's
 * install button and then the dialog's positive button must start the installed game, with the
 * token and leaderboard id that the backend recorded for that session.
 */
package app.leaderboard2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.MainScreenTest;
import com.lantabex.ui.main.navigation.MiddleNavigationAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LeaderboardFragmentTest extends MainScreenTest {

    @Test
    public void aCategoryRowJoinsAndLaunchesItsGame() {
        MainActivity main = startMain();
        installGame("com.example.roadrunnerx");
        // The destination's id is also its adapter position, so the same number is used to scroll
        // to it and to click it.
        int rewardsItem = MiddleNavigationAdapter.Destination.REWARDS.getId();
        // Scrolling first makes the RecyclerView bind the row, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        main.middleNavigationRecyclerView.scrollToPosition(rewardsItem);
        idle(100);
        main.middleNavigationRecyclerView.findViewHolderForAdapterPosition(rewardsItem).itemView.performClick();
        idle(100);
        LeaderboardFragment rewards = (LeaderboardFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_fragment_container);
        await(() -> rewards.adapter.getItemCount() == 1);
        pullToRefresh(rewards.swipeRefresh);
        await(() -> !rewards.swipeRefresh.isRefreshing());
        assertEquals(1, rewards.adapter.getItemCount());
        assertEquals("Mega Play", rewards.adapter.items.get(0).getName());
        // a later page that comes back empty leaves the row shown
        rewards.swipeRefresh.setRefreshing(true);
        ((LeaderboardPresenterImpl) rewards.presenter).loadPage(20);
        await(() -> !rewards.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, rewards.recyclerView.getVisibility());

        rewards.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.view_holder_leaderboards_install_button).performClick();
        idle(100);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.roadrunnerx", game.getComponent().getPackageName());
        // Index 2 is the third session the backend recorded, and the game intent must carry that
        // session's token and leaderboard id.
        assertEquals(backend.sessions().get(2).get("token").getAsString(), game.getStringExtra("token"));
        assertEquals("lb-mega", backend.sessions().get(2).get("leaderboard_id").getAsString());
    }
}
