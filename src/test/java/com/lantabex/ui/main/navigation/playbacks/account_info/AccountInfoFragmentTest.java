/*
 * Tests the account screen opened from a Playbacks merchant row. confirmRemove taps remove, then
 * the positive button of the dialog that follows. The tests check what the screen shows and
 * refreshes, and that removal returns to the same My Account tab and changes the backend. They
 * also check that one user's removal leaves another user's account with the same merchant alone,
 * and that an account deleted outside the screen gives failure messages.
 */
package com.lantabex.ui.main.navigation.playbacks.account_info;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksTestBase;
import com.lantabex.ui.main.navigation.playbacks.tabs.my_account.MyAccountFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountInfoFragmentTest extends PlaybacksTestBase {

    private void confirmRemove(AccountInfoFragment screen) {
        click(screen.getView().findViewById(R.id.fragment_account_info_remove_button));
        // The remove button only opens a confirm dialog; nothing is removed until its positive
        // button is clicked.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void showsTheChosenAccountRefreshesItAndRemovingItTakesItOffMyAccount() throws Exception {
        openPlaybacks();
        MyAccountFragment tab = shown(MyAccountFragment.class);
        click(row(tab.shoppingRv, 0));
        AccountInfoFragment screen = shown(AccountInfoFragment.class);
        await(() -> screen.memberIdTV.getText().toString().equals("SMU-778"));
        assertEquals("+639171234567", screen.mobileTV.getText().toString());
        assertEquals("320.5 Credits", screen.totalPlaybackTV.getText().toString());

        // Cleared first, so the wait below only passes once the refresh has filled the field
        // again.
        screen.memberIdTV.setText("");
        pullToRefresh(screen.swipeRefreshLayout);
        await(() -> screen.memberIdTV.getText().toString().equals("SMU-778"));

        confirmRemove(screen);
        // Removal pops back to the very tab instance it came from, not a new one.
        assertEquals(tab, shown(MyAccountFragment.class));
        assertFalse(backend.hasMerchantAccount("player@example.com", "m-shopmart"));
        assertEquals("Account has been removed successfully.", ShadowToast.getTextOfLatestToast());
        // After removal the load category still shows while the shopping one is hidden.
        await(() -> tab.loadGroup.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.shoppingGroup.getVisibility());
    }

    @Test
    public void aUserSeesAndRemovesOnlyTheirOwnAccount() {
        openPlaybacks("rookie@example.com");
        MyAccountFragment tab = shown(MyAccountFragment.class);
        await(() -> tab.loadGroup.getVisibility() == View.VISIBLE);
        // This user has no shopping account, so only the load category shows.
        assertEquals(View.GONE, tab.shoppingGroup.getVisibility());
        click(row(tab.loadRv, 0));
        AccountInfoFragment screen = shown(AccountInfoFragment.class);
        await(() -> screen.memberIdTV.getText().toString().equals("LUU-31"));

        confirmRemove(screen);
        await(() -> "Account has been removed successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.hasMerchantAccount("rookie@example.com", "m-loadup"));
        // The other user's account with the same merchant is untouched.
        assertTrue(backend.hasMerchantAccount("player@example.com", "m-loadup"));
    }

    @Test
    public void anAccountRemovedElsewhereFailsToReloadAndToRemoveWithAMessage() throws Exception {
        openPlaybacks();
        click(row(shown(MyAccountFragment.class).loadRv, 0));
        AccountInfoFragment screen = shown(AccountInfoFragment.class);
        await(() -> screen.memberIdTV.getText().toString().equals("LUU-12"));

        // Deleted through the API, so the open screen still shows an account the server no longer
        // has.
        assertEquals(200, send("DELETE", "merchants/m-loadup/account", null));

        pullToRefresh(screen.swipeRefreshLayout);
        await(() -> "Failed fetching your account info. Please try again.".equals(snackbarText(main)));
        // Kept so the wait below can tell that the retry put up a new snackbar.
        View snackbar = screen.snackbar.getView();
        click(main.findViewById(com.google.android.material.R.id.snackbar_action));
        await(() -> screen.snackbar.getView() != snackbar && !screen.swipeRefreshLayout.isRefreshing());

        confirmRemove(screen);
        await(() -> "Failed removing your account. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // A failed removal leaves the account screen open.
        assertEquals(screen, shown(AccountInfoFragment.class));
    }
}
