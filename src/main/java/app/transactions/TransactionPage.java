package app.transactions;

import app.model.Payment;

import d.f.b.d0.c_2;

import java.util.List;

public class TransactionPage {

    @c_2("count")
    public int count;

    @c_2("limit")
    public int limit;

    @c_2("offset")
    public int offset;

    @c_2("items")
    public List<Payment> items;

    public int getCount() {
        return count;
    }

    public List<Payment> getItems() {
        return items;
    }
}
