/*
 * Transaction list entry of type 0, which holds only text.
 */
package app.transactions;

public class TextTransactionItem extends TransactionItem {

    public String text;

    @Override
    public int getType() {
        return 0;
    }
}
