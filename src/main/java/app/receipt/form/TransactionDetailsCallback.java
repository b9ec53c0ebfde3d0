/*
 * Handles the response to posting transaction details. On success it shows a toast, ends loading
 * and finishes the activity held by the presenter's launcher. On any failure it ends loading and
 * enables submit again before picking an error message. For error bodies with code RA006, the
 * message comes from the first entry of the error details. All view work is skipped once the
 * presenter's view has been detached.
 */
package app.receipt.form;

import app.error.ApiError;
import app.model.ErrorResponse;
import app.network.ApiClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionDetailsCallback implements Callback<ResponseBody> {

    public final ReceiptFormPresenter presenter;

    public TransactionDetailsCallback(ReceiptFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            if (this.presenter.view != null) {
                this.presenter.view.showToast("Your transaction details has been sent and ready for review.");
                this.presenter.view.setLoading(false);
                this.presenter.launcher.activity.get().finish();
            }
            return;
        }

        if (this.presenter.view != null) {
            this.presenter.view.setLoading(false);
            this.presenter.view.setSubmitEnabled(true);

            // A 403 response gets a fixed message, and the error body is not read.
            if (response.code() == 403) {
                this.presenter.view.showError("Failed sending your transaction details. Please try relaunching the app.", false);
            } else {
                ErrorResponse errorResponse = ((ApiClient) this.presenter.api).convertResponse(response.errorBody());
                // Only RA006 errors show a message. Any other code ends loading and enables
                // submit, but shows no error.
                if (errorResponse.getCode().equalsIgnoreCase(ApiError.RA006.name())) {
                    JsonObject errors = errorResponse.getDetails();

                    Set<Map.Entry<String, JsonElement>> entrySet = errors.entrySet();
                    if (entrySet == null || entrySet.isEmpty()) {
                        // Falls back to the HTTP reason phrase, or to a fixed text when that
                        // phrase is empty.
                        this.presenter.view.showError(!response.message().isEmpty() ? response.message() : "Failed sending your transaction details. Please try again.", false);
                    } else {
                        // Only the first detail entry is shown.
                        Map.Entry<String, JsonElement> errorEntry = entrySet.iterator().next();
                        // The key comes from the same entry set, so has() holds whenever the entry
                        // is non-null.
                        if (errorEntry != null && errors.has(errorEntry.getKey())) {
                            String value = errors.get(errorEntry.getKey()).getAsString();
                            // Capitalises the first character, so "amount is required" becomes
                            // "Amount is required". substring(0, 1) needs the value to be at least
                            // one character long.
                            value = value.substring(0, 1).toUpperCase() + value.substring(1);
                            this.presenter.view.showError(String.format("Failed sending your transaction details! Error: %s", value), false);
                        } else {
                            this.presenter.view.showError(!response.message().isEmpty() ? response.message() : "Failed sending your transaction details. Please try again.", false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (this.presenter.view != null) {
            this.presenter.view.setLoading(false);
            this.presenter.view.setSubmitEnabled(true);
            this.presenter.view.showError(String.format("Failed sending your transaction details. Please try again. Error: %s", t.getLocalizedMessage()), false);
        }
    }
}
