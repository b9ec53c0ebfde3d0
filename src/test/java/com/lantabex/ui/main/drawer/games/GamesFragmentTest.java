/*
 * Opens the games drawer entry and, once its refresh ends, checks that the list holds all five
 * games with the expected first title.
 */
package com.lantabex.ui.main.drawer.games;

import com.lantabex.R;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GamesFragmentTest extends MainScreenTest {

    @Test
    public void theDrawersGamesListsEveryGame() {
        GamesFragment games = (GamesFragment) openDrawerItem(startMain(), R.id.activity_main_drawer_menu_games);
        await(() -> !games.swipeRefreshLayout.isRefreshing());
        assertEquals(5, games.adapter.getItemCount());
        assertEquals("Tetra Drop", games.adapter.games.get(0).getName());
    }
}
