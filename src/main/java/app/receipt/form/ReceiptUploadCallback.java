package app.receipt.form;

import android.widget.Toast;

import app.model.ReceiptReview;

import l.b_2;
import l.c0;
import l.d_2;

import n.a.a_2;

public class ReceiptUploadCallback implements d_2<ReceiptReview> {
    public final ReceiptFormPresenter presenter;

    public ReceiptUploadCallback(ReceiptFormPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failed HTTP response is ignored here, so the view gets no error for it.
     */
    @Override
    public void a(b_2<ReceiptReview> call, c0<ReceiptReview> response) {
        if (response.a()) {
            Toast.makeText(this.presenter.context, "Receipt uploaded successfully!", Toast.LENGTH_SHORT).show();
            // Stores the returned id and re-enables submit, which is held until an upload
            // succeeds.
            this.presenter.view.setReceiptId(response.b.getId());
            this.presenter.view.setSubmitEnabled(true);
            a_2.c.a("QQQQ: %s", response.b.getImage());
        }
    }

    @Override
    public void a(b_2<ReceiptReview> call, Throwable t) {
        if (this.presenter.view != null) {
            // A cancelled call reports the message "Canceled", which is shown as a cancellation
            // rather than a failure.
            if (t.getMessage() != null && t.getMessage().equals("Canceled")) {
                this.presenter.view.showError("Upload is cancelled successfully.", false);
            } else {
                this.presenter.view.showError("Failed to upload receipt. Please try again.", false);
            }
        }
    }
}
