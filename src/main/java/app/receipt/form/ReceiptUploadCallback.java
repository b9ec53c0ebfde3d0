/*
 * Handles the result of the receipt image upload started by ReceiptFormPresenter.uploadImage. A
 * successful response stores the returned receipt id in the view and enables submit. A failed
 * response or a transport failure closes the progress dialog and shows a non-retryable error.
 */
package app.receipt.form;

import android.widget.Toast;

import app.model.ReceiptReview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReceiptUploadCallback implements Callback<ReceiptReview> {
    public final ReceiptFormPresenter presenter;

    public ReceiptUploadCallback(ReceiptFormPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failed HTTP response closes the progress dialog and shows an error.
     */
    @Override
    public void onResponse(Call<ReceiptReview> call, Response<ReceiptReview> response) {
        // The form was left (its view detached) while the upload ran: there is nothing to update.
        if (this.presenter.view == null) return;
        if (response.isSuccessful()) {
            Toast.makeText(this.presenter.context, "Receipt uploaded successfully!", Toast.LENGTH_SHORT).show();
            // Submit is enabled once the view holds the returned receipt id.
            this.presenter.view.setReceiptId(response.body().getId());
            this.presenter.view.setSubmitEnabled(true);
            Timber.d("QQQQ: %s", response.body().getImage());
        } else if (this.presenter.view != null) {
            this.presenter.view.dismissDialog();
            this.presenter.view.showError("Failed to upload receipt. Please try again.", false);
        }
    }

    @Override
    public void onFailure(Call<ReceiptReview> call, Throwable t) {
        if (this.presenter.view != null) {
            this.presenter.view.dismissDialog();
            // A call stopped by cancelUpload fails with the message "Canceled". An exact match
            // gets its own notice, and a null message falls through to the general error.
            if (t.getMessage() != null && t.getMessage().equals("Canceled")) {
                this.presenter.view.showError("Upload is cancelled successfully.", false);
            } else {
                this.presenter.view.showError("Failed to upload receipt. Please try again.", false);
            }
        }
    }
}
