package app.playbacks.tabs.myaccount;

import app.auth.contract.AuthContract;

import e.b_2;

import g.a.a_2;

public final class MyAccountPresenterMembersInjector implements b_2 {

    public final a_2<AuthContract> serviceProvider;

    public MyAccountPresenterMembersInjector(a_2<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void a(Object instance) {
        // A null presenter is rejected. The service comes new from the provider on each injection.
        MyAccountPresenter presenter = (MyAccountPresenter) instance;
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.service = this.serviceProvider.get();
        }
    }
}
