/*
 * Describes one transaction: its id, type, activation value, category names and a total playback
 * figure, plus an account details object with email, member id and phone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    @SerializedName("account_details")
    public AccountDetails accountDetails;
    @SerializedName("activation")
    public String activation;
    /**
     * Categories arrive as a JSON array and map to a String array; an absent key leaves null.
     */
    @SerializedName("categories")
    public String[] categories;
    @SerializedName("id")
    public String id;
    @SerializedName("transaction_type")
    public String transactionType;
    @SerializedName("total_playback")
    public float totalPlayback;

    public class AccountDetails {

        @SerializedName("email")
        public String email;
        @SerializedName("member_id")
        public String memberId;
        @SerializedName("phone")
        public String phone;

        public String getEmail() {
            return email;
        }

        public String getMemberId() { return memberId; }

        /**
         * Exposes the phone field, read from the JSON phone key, under the name getMobile.
         */
        public String getMobile() {
            return phone;
        }
    }

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public String getActivation() { return activation; }

    public String[] getCategories() { return categories; }

    public float getTotalPlayback() { return totalPlayback; }

    public String getTransactionType() { return transactionType; }
}
