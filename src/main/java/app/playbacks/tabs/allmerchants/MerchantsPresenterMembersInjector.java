package app.playbacks.tabs.allmerchants;

import app.auth.contract.AuthContract;

import e.b_2;

import g.a.a_2;

public final class MerchantsPresenterMembersInjector implements b_2 {

    public final a_2<AuthContract> serviceProvider;

    public MerchantsPresenterMembersInjector(a_2<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void a(Object instance) {
        // A null instance passes the cast and is rejected here. Any other type throws
        // ClassCastException instead.
        MerchantsPresenter presenter = (MerchantsPresenter) instance;
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.service = this.serviceProvider.get();
        }
    }
}
