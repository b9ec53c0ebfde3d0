/*
 * Fills a ReceiptFormPresenter's api and context fields from Dagger providers. The presenter's
 * constructor calls this through the app component.
 */
package app.receipt.form;

import android.content.Context;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFormPresenterInjector implements MembersInjector {

    public final Provider<AuthContract> apiProvider;
    public final Provider<Context> contextProvider;

    public ReceiptFormPresenterInjector(Provider<AuthContract> apiProvider, Provider<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector takes an Object, so any other type fails the cast with
        // ClassCastException. A null passes the cast and is rejected by the check below.
        ReceiptFormPresenter target = (ReceiptFormPresenter) instance;
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        target.api = this.apiProvider.get();
        target.context = this.contextProvider.get();
    }
}
