/*
 * Retrofit callback for a join request, updating a SyvoDexJoinFragment through presenter.view. On
 * success it shows a confirmation toast and asks the navigator to show the join fragment. On an
 * error status it converts the error body to choose a snackbar. presenter.view is cast without a
 * null check, so these callbacks must arrive while the view is attached.
 */
package app.syvodex.join;

import android.widget.Toast;

import com.lantabex.ui.main.navigation.play.syvodex.syvodex_join.SyvoDexJoinFragment;

import app.network.ApiClient;
import app.error.ApiError;
import app.model.ErrorResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SyvoDexJoinCallback implements retrofit2.Callback<ResponseBody> {

    public final SyvoDexJoinPresenterImpl presenter;

    public SyvoDexJoinCallback(SyvoDexJoinPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ((SyvoDexJoinFragment) presenter.view).swipeRefreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            Toast.makeText(((SyvoDexJoinFragment) presenter.view).getActivity(), "You are now qualified for Mega Play!", Toast.LENGTH_LONG).show();
            presenter.navigator.showJoinFragment();
        } else {
            // The error body is converted into an ErrorResponse. Its code is compared, ignoring
            // case, with the enum constant's name "RA006".
            ErrorResponse error = ((ApiClient) presenter.service).convertResponse(response.errorBody());
            if (error.getCode().equalsIgnoreCase(ApiError.RA006.name())) {
                // For an RA006 code, the PIN snackbar appears only when the details contain a
                // "pin" entry; otherwise no message is shown. Any other code shows the same PIN
                // message.
                if(error.getDetails().has("pin")) {
                    ((SyvoDexJoinFragment) presenter.view).showSnackbar("Invalid Mega Play PIN! Please try again.", false);
                }
            } else {
                ((SyvoDexJoinFragment) presenter.view).showSnackbar("Invalid Mega Play PIN! Please try again.", false);
            }
        }
    }

    /**
     * A network failure is logged, the refresh spinner stops, and a Retry submits the PIN again.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        ((SyvoDexJoinFragment) presenter.view).setRefreshing(false);
        // Logged at debug level through Timber, with the failure's localized message.
        timber.log.Timber.d("QQQQ: FAILED TO JOIN SYVODEX, ERROR: %s", throwable.getLocalizedMessage());
        ((SyvoDexJoinFragment) presenter.view).showSnackbar("Failed to join Mega Play. Please check your internet connection.", true);
    }
}
