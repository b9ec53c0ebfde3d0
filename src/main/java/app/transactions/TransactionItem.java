/*
 * Base of transaction list entries, told apart by getType: 0 for text and 1 for references.
 */
package app.transactions;

public abstract class TransactionItem {

    public abstract int getType();
}
