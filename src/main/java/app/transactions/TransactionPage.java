/*
 * One page of transactions read by Gson: a count, the limit and offset of the page, and the
 * payments it holds.
 */
package app.transactions;

import app.model.Payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionPage {

    @SerializedName("count")
    public int count;

    @SerializedName("limit")
    public int limit;

    @SerializedName("offset")
    public int offset;

    @SerializedName("items")
    public List<Payment> items;

    public int getCount() {
        return count;
    }

    public List<Payment> getItems() {
        return items;
    }
}
