package app.account.model;

import d.f.b.d0.c_2;

public class CashoutLimit {

    @c_2("matrix")
    public AccountSummary matrix;

    @c_2("limit")
    public int limit;

    @c_2("limit_with_fees")
    public int limitWithFees;

    @c_2("cashed_out")
    public int cashedOut;

    public AccountSummary getMatrix() {
        return matrix;
    }
}
