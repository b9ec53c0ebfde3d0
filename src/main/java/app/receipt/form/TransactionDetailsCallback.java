package app.receipt.form;

import app.error.ApiError;
import app.model.ErrorResponse;
import app.client.domain.api.AuthRepository;

import i.h0;

import java.util.Map;
import java.util.Set;

import l.b_2;
import l.c0;
import l.d_2;

/**
 * Handles the result of sending transaction details, updating the view only while it is still
 * attached.
 */
public class TransactionDetailsCallback implements d_2<h0> {

    public final ReceiptFormPresenter presenter;

    public TransactionDetailsCallback(ReceiptFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<h0> call, c0<h0> response) {
        // On success the host activity is finished, closing the form after the toast.
        if (response.a()) {
            if (this.presenter.view != null) {
                this.presenter.view.showToast("Your transaction details has been sent and ready for review.");
                this.presenter.view.setLoading(false);
                this.presenter.launcher.activity.get().finish();
            }
            return;
        }

        // Every failure re-enables submit so the user can try again.
        if (this.presenter.view != null) {
            this.presenter.view.setLoading(false);
            this.presenter.view.setSubmitEnabled(true);

            // A 403 gets a fixed message; the error body is not parsed.
            if (response.a.d_4 == 403) {
                this.presenter.view.showError("Failed sending your transaction details. Please try relaunching the app.", false);
            } else {
                ErrorResponse errorResponse = ((AuthRepository) this.presenter.api).convertResponse(response.c);
                // Only RA006 errors produce a message; other codes leave the view without any
                // error shown.
                if (errorResponse.getCode().equalsIgnoreCase(ApiError.RA006.name())) {
                    d.f.b.t errors = errorResponse.getDetails();

                    Set<Map.Entry<String, d.f.b.q>> entrySet = errors.f();
                    if (entrySet == null) {
                        this.presenter.view.showError(!response.a.e.isEmpty() ? response.a.e : "Failed sending your transaction details. Please try again.", false);
                    } else {
                        // Only the first detail entry is shown; iterator().next() throws on an
                        // empty set.
                        Map.Entry<String, d.f.b.q> errorEntry = entrySet.iterator().next();
                        if (errorEntry != null && errors.a(errorEntry.getKey())) {
                            String value = errors.a.get(errorEntry.getKey()).b();
                            // Capitalizes the first letter, e.g. "amount is required" becomes
                            // "Amount is required"; an empty value throws on substring.
                            value = value.substring(0, 1).toUpperCase() + value.substring(1);
                            this.presenter.view.showError(String.format("Failed sending your transaction details! Error: %s", value), false);
                        } else {
                            this.presenter.view.showError(!response.a.e.isEmpty() ? response.a.e : "Failed sending your transaction details. Please try again.", false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Network or conversion failures land here with the throwable's localized text appended.
     */
    @Override
    public void a(b_2<h0> call, Throwable t) {
        if (this.presenter.view != null) {
            this.presenter.view.setLoading(false);
            this.presenter.view.setSubmitEnabled(true);
            this.presenter.view.showError(String.format("Failed sending your transaction details. Please try again. Error: %s", t.getLocalizedMessage()), false);
        }
    }
}
