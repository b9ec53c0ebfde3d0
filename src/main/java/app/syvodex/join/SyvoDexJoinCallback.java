package app.syvodex.join;

import android.widget.Toast;

import com.lantabex.ui.main.navigation.play.syvodex.syvodex_join.SyvoDexJoinFragment;

import app.network.ApiClient;
import app.error.ApiError;
import app.model.ErrorResponse;

import i.h0;

import l.b_2;
import l.c0;

/**
 * Handles the result of the join request: it shows success or a PIN error.
 */
public class SyvoDexJoinCallback implements l.d_2<h0> {

    public final SyvoDexJoinPresenterImpl presenter;

    public SyvoDexJoinCallback(SyvoDexJoinPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is cast without a null check, so the presenter must still be attached when this
     * runs.
     */
    @Override
    public void a(b_2<h0> call, c0<h0> response) {
        ((SyvoDexJoinFragment) presenter.view).swipeRefreshLayout.setRefreshing(false);
        if (response.a()) {
            Toast.makeText(((SyvoDexJoinFragment) presenter.view).g(), "You are now qualified for Mega Play!", Toast.LENGTH_LONG).show();
            presenter.navigator.showJoinFragment();
        } else {
            ErrorResponse error = ((ApiClient) presenter.service).convertResponse(response.c);
            // With code RA006, the PIN message is shown only if the error details name the "pin"
            // field. Any other error code always shows it.
            if (error.getCode().equalsIgnoreCase(ApiError.RA006.name())) {
                if(error.getDetails().errors.containsKey("pin")) {
                    ((SyvoDexJoinFragment) presenter.view).showSnackbar("Invalid Mega Play PIN! Please try again.", false);
                }
            } else {
                ((SyvoDexJoinFragment) presenter.view).showSnackbar("Invalid Mega Play PIN! Please try again.", false);
            }
        }
    }

    /**
     * A network failure is only logged; the refresh spinner is left running.
     */
    @Override
    public void a(b_2<h0> call, Throwable throwable) {
        timber.log.Timber.d("QQQQ: FAILED TO JOIN SYVODEX, ERROR: %s", throwable.getLocalizedMessage());
    }
}
