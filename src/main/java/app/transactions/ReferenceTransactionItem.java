/*
 * Transaction list entry of type 1, which refers to a labeled payment.
 */
package app.transactions;

public class ReferenceTransactionItem extends TransactionItem {

    public LabeledItem reference;

    @Override
    public int getType() {
        return 1;
    }
}
