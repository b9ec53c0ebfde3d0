package app.receipt.form;

import android.content.Context;

import app.auth.contract.AuthContract;

import e.b_2;

import g.a.a_2;

/**
 * Fills a presenter's api and context from providers; a null target throws.
 */
public final class ReceiptFormPresenterInjector implements b_2 {

    public final a_2<AuthContract> apiProvider;
    public final a_2<Context> contextProvider;

    public ReceiptFormPresenterInjector(a_2<AuthContract> apiProvider, a_2<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void a(Object instance) {
        ReceiptFormPresenter target = (ReceiptFormPresenter) instance;
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a fresh get() from the providers.
        target.api = this.apiProvider.get();
        target.context = this.contextProvider.get();
    }
}
