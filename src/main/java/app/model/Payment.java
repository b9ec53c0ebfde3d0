/*
 * Records one payment as the API returns it: amount and included amount, transaction id and time,
 * the merchant, the linked receipt review and a cutoff batch period. Merchant, Extra and
 * CutoffBatch are declared as inner classes with their own key mappings for the nested JSON
 * objects.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("id")
    public String id;
    @SerializedName("transaction_at")
    public String transactionAt;
    @SerializedName("amount")
    public float amount;
    @SerializedName("included_amount")
    public float includedAmount;
    @SerializedName("merchant")
    public Merchant merchant;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("merchant_user_id")
    public String merchantUserId;
    @SerializedName("payment_recipient_name")
    public String paymentRecipientName;
    @SerializedName("receipt")
    public ReceiptReview receipt;
    @SerializedName("extra")
    public Extra extra;
    @SerializedName("cutoff_batch")
    public Payment.CutoffBatch cutoffBatch;

    /**
     * Holds the batch period as two raw time strings.
     */
    public class CutoffBatch {
        @SerializedName("start_at")
        public String startAt;
        @SerializedName("end_at")
        public String endAt;

        /**
         * Reports the batch's start time as its date; endAt has no getter.
         */
        public String getDate() {
            return startAt;
        }
    }

    public class Extra {
        @SerializedName("persistent_expense")
        public boolean persistentExpense;
    }

    public class Merchant {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        public String getName() {
            return name;
        }
    }

    public float getAmount() {
        return amount;
    }

    public CutoffBatch getCutoffBatch() {
        return cutoffBatch;
    }

    public Merchant getMerchant() { return merchant; }

    public ReceiptReview getReceipt() { return receipt; }

    /**
     * Transaction time stays the raw JSON string; nothing here parses it.
     */
    public String getTransactionAt() {
        return transactionAt;
    }

}
