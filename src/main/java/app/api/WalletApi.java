package app.api;

import app.model.FaqPage;
import app.model.ReceiptReview;
import app.model.Transaction;
import app.account.model.CashoutLimit;
import app.transactions.TransactionPage;

import i.h0;
import i.x;

import java.util.HashMap;

import l.k0.i_2;
import l.k0.j_2;
import l.k0.m_2;
import l.k0.n_2;
import l.k0.o;
import l.k0.q;
import l.k0.r;

public interface WalletApi {

    @l.k0.e_2("cashout-limits")
    f.b.e_2<CashoutLimit> getCashoutLimits();

    @l.k0.e_2("faqs")
    f.b.e_2<FaqPage> getFaqs(@r("offset") int offset, @r("limit") int limit);

    @l.k0.e_2("transactions")
    f.b.e_2<TransactionPage> getTransactions(@r("offset") int offset, @r("limit") int limit,
                                           @r("start") String startDate, @r("end") String endDate,
                                           @r("order") String order);

    @l.k0.e_2("merchants/{merchant_id}/account")
    f.b.e_2<Transaction> getMerchantAccount(@q("merchant_id") String merchantId);

    @l.k0.b_2("merchants/{merchant_id}/account")
    l.b_2<h0> deleteMerchantAccount(@q("merchant_id") String merchantId);

    @j_2
    @n_2("receipts")
    l.b_2<ReceiptReview> uploadReceipt(@o x.b_2 receipt);

    @m_2("user-transactions")
    @i_2("Content-Type: application/json")
    l.b_2<h0> postUserTransaction(@l.k0.a_2 HashMap<String, Object> map);

}
