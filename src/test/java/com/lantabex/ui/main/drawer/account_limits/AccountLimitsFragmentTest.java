/*
 * Opens the account limits drawer entry and checks that its table is filled with the limit rows
 * the backend returns, with plural wording and thousands separators.
 */
package com.lantabex.ui.main.drawer.account_limits;

import android.view.View;

import com.lantabex.R;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountLimitsFragmentTest extends MainScreenTest {

    @Test
    public void theCashoutLimitsFillTheTable() {
        AccountLimitsFragment limits = (AccountLimitsFragment) openDrawerItem(startMain(), R.id.activity_main_drawer_menu_account_limits);
        // The rows are read only after the refresh spinner stops, which marks the limits request
        // as done.
        await(() -> !limits.swipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, limits.tableLayout.getVisibility());
        assertEquals("30 consecutive active days", limits.activeDaysDescription3.getText().toString());
        assertEquals("2000", limits.activeDaysAmount3.getText().toString());
        assertEquals("1 free play launch", limits.freePlayDescription1.getText().toString());
        assertEquals("20 free play launches", limits.freePlayDescription4.getText().toString());
        assertEquals("10 active leaderboards", limits.leaderboardsDescription3.getText().toString());
        assertEquals("10,000 credit balance", limits.creditBalanceDescription3.getText().toString());
        assertEquals("5,000", limits.creditBalanceAmount3.getText().toString());
    }
}
