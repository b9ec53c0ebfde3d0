/*
 * Serves as the success handler of the subscription in ReceiptFormPresenter.loadPage. Each emitted
 * value is cast to CompetitionList, so a value of any other type fails with ClassCastException.
 */
package app.receipt.form;

import app.model.CompetitionList;

import io.reactivex.functions.Consumer;

// Hands a loaded competition list to the presenter's view.
public final class ReceiptResultConsumer implements Consumer {

    private final ReceiptFormPresenter presenter;

    public ReceiptResultConsumer(ReceiptFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        CompetitionList list = (CompetitionList) value;
        this.presenter.view.showLeaderboards(list);
    }
}
