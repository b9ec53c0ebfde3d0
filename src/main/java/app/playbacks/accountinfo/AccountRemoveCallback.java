/*
 * Retrofit callback for an account-removal request. It reports the outcome through the
 * AccountInfoFragment reached via presenter.view. Every path does nothing once the presenter is
 * detached and the view is null. On success it stops the refresh spinner, shows a toast and leaves
 * the screen. An unsuccessful HTTP status and a transport failure both show the same failure
 * toast.
 */
package app.playbacks.accountinfo;

import android.widget.Toast;

import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountRemoveCallback implements Callback<ResponseBody> {

    public final AccountInfoPresenterImpl presenter;

    public AccountRemoveCallback(AccountInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (presenter.view != null) {
            if (response.isSuccessful()) {
                ((AccountInfoFragment) presenter.view).swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(((AccountInfoFragment) presenter.view).getActivity(), "Account has been removed successfully.", Toast.LENGTH_LONG).show();
                // Going back dismisses the account screen after removal. This step is skipped if
                // the fragment is no longer attached to an activity.
                if (((AccountInfoFragment) presenter.view).getActivity() != null) {
                    ((AccountInfoFragment) presenter.view).getActivity().onBackPressed();
                }
            } else {
                // Any other status fails with the failure's message.
                Toast.makeText(((AccountInfoFragment) presenter.view).getActivity(), "Failed removing your account. Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Reached when no HTTP response exists, for example after a network error, so there is no
        // status to inspect.
        if (presenter.view != null) {
            ((AccountInfoFragment) presenter.view).swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(((AccountInfoFragment) presenter.view).getActivity(), "Failed removing your account. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
