package app.playbacks.tabs.transactions;

import app.auth.contract.AuthContract;

import e.b_2;

import g.a.a_2;

public final class TransactionsPresenterMembersInjector implements b_2 {

    public final a_2<AuthContract> serviceProvider;

    public TransactionsPresenterMembersInjector(a_2<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void a(Object instance) {
        // A null presenter is rejected. The provider decides whether the same service is shared.
        TransactionsPresenter presenter = (TransactionsPresenter) instance;
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.service = this.serviceProvider.get();
        }
    }
}
