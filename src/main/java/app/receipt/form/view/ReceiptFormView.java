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
     * dismiss tells the view whether to close after the error.
     */
    void showError(String message, boolean dismiss);

    void showToast(String message);

    void setReceiptId(String receiptId);

    void setLoading(boolean value);

    void setSubmitEnabled(boolean value);

    void dismissDialog();
}
