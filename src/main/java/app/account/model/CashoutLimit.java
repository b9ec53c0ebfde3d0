/*
 * Gson model of cash-out limits: a limit, a limit with fees, the amount already cashed out, and
 * the goal lists under "matrix".
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

public class CashoutLimit {

    @SerializedName("matrix")
    public AccountSummary matrix;

    @SerializedName("limit")
    public int limit;

    @SerializedName("limit_with_fees")
    public int limitWithFees;

    @SerializedName("cashed_out")
    public int cashedOut;

    public AccountSummary getMatrix() {
        return matrix;
    }
}
