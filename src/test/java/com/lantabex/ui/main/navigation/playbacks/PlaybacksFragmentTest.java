/*
 * Checks the Playbacks screen's three tab buttons. My Account opens first. Each click on another
 * tab swaps the fragment in the Playbacks container and moves the selected state, so the tapped
 * tab is selected and the one left is not. The last step returns to My Account to check that
 * leaving Transactions clears its selection.
 */
package com.lantabex.ui.main.navigation.playbacks;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants.AllMerchantsFragment;
import com.lantabex.ui.main.navigation.playbacks.tabs.my_account.MyAccountFragment;
import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlaybacksFragmentTest extends PlaybacksTestBase {

    @Test
    public void tabsSwitchBetweenMyAccountAllMerchantsAndTransactions() {
        openPlaybacks();
        shown(MyAccountFragment.class);
        assertTrue(main.findViewById(R.id.navigation_playbacks_my_account).isSelected());

        click(main.findViewById(R.id.navigation_playbacks_all_merchants));
        shown(AllMerchantsFragment.class);
        assertTrue(main.findViewById(R.id.navigation_playbacks_all_merchants).isSelected());
        assertFalse(main.findViewById(R.id.navigation_playbacks_my_account).isSelected());

        click(main.findViewById(R.id.navigation_playbacks_transactions));
        shown(TransactionsFragment.class);
        assertTrue(main.findViewById(R.id.navigation_playbacks_transactions).isSelected());

        click(main.findViewById(R.id.navigation_playbacks_my_account));
        shown(MyAccountFragment.class);
        assertFalse(main.findViewById(R.id.navigation_playbacks_transactions).isSelected());
    }
}
