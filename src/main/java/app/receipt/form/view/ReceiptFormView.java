package app.receipt.form.view;

import app.model.CompetitionList;

/**
 * Contract for views interacting with {@link ReceiptFormPresenterContract}.
 */
public interface ReceiptFormView {
    void showLeaderboards(CompetitionList competitions);

    void showProgress();

    /**
     * Totals are in bytes as reported by the upload body.
     */
    void updateProgress(long bytesRead, long totalBytes);

    /**
     * retryable tells the view whether to offer a Retry with the error.
     */
    void showError(String message, boolean retryable);

    void showToast(String message);

    void setReceiptId(String receiptId);

    void setLoading(boolean value);

    void setSubmitEnabled(boolean value);

    void dismissDialog();
}
