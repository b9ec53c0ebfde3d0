/*
 * Tests the My Account tab, which lists the merchants the user has a linked account with, grouped
 * by category. It checks the first shopping entry and the counts per category. It also checks that
 * a category without a linked account is hidden while the no-data layout stays gone, and that a
 * row opens the account screen for its merchant id.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.my_account;

import android.view.View;

import com.lantabex.ui.main.navigation.playbacks.PlaybacksTestBase;
import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyAccountFragmentTest extends PlaybacksTestBase {

    @Test
    public void showsTheLinkedMerchantsByCategoryAndARowOpensItsAccount() {
        openPlaybacks();
        MyAccountFragment tab = shown(MyAccountFragment.class);
        await(() -> tab.shoppingGroup.getVisibility() == View.VISIBLE);
        assertEquals("ShopMart Weekly", ((MyAccountAdapter) tab.shoppingRv.getAdapter()).merchants.get(0).getName());
        assertEquals(2, tab.shoppingRv.getAdapter().getItemCount());
        assertEquals(1, tab.loadRv.getAdapter().getItemCount());
        // PayWallet has a leaderboard but no linked account.
        assertEquals(View.GONE, tab.emoneyGroup.getVisibility());
        assertEquals(View.GONE, tab.noDataLayout.getVisibility());

        click(row(tab.loadRv, 0));
        assertEquals("m-loadup", shown(AccountInfoFragment.class).getArguments().getString("merchant_id"));
    }
}
