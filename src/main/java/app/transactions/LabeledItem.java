/*
 * Pairs a payment with a text label, both stored as given and publicly mutable.
 */
package app.transactions;

import app.model.Payment;

public class LabeledItem {
    public Payment item;
    public String label;

    public LabeledItem(Payment item, String label) {
        this.item = item;
        this.label = label;
    }
}
