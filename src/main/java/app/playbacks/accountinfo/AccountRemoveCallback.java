package app.playbacks.accountinfo;

import android.widget.Toast;

import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import i.h0;

import l.b_2;
import l.c0;

/**
 * Handles the result of removing the account.
 */
public class AccountRemoveCallback implements l.d_2<h0> {

    public final AccountInfoPresenterImpl presenter;

    public AccountRemoveCallback(AccountInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * A result after detach is ignored. Only a success stops the spinner, and it then leaves the
     * screen if an activity is still present.
     */
    @Override
    public void a(b_2<h0> call, c0<h0> response) {
        if (presenter.view != null) {
            if (response.a()) {
                ((AccountInfoFragment) presenter.view).swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(((AccountInfoFragment) presenter.view).g(), "Account has been removed successfully.", Toast.LENGTH_LONG).show();
                if (((AccountInfoFragment) presenter.view).g() != null) {
                    ((AccountInfoFragment) presenter.view).g().onBackPressed();
                }
            }
        }
    }

    /**
     * On failure, the spinner stops and a toast asks the user to retry.
     */
    @Override
    public void a(b_2<h0> call, Throwable throwable) {
        if (presenter.view != null) {
            ((AccountInfoFragment) presenter.view).swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(((AccountInfoFragment) presenter.view).g(), "Failed removing your account. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
