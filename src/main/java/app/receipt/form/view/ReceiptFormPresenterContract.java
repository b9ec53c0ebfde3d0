package app.receipt.form.view;

import app.mvp.ViewCallback;

/**
 * Contract for presenters handling {@link ReceiptFormView}.
 */

public interface ReceiptFormPresenterContract extends ViewCallback<ReceiptFormView> {
}
