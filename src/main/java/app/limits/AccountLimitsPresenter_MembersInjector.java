package app.limits;

import app.auth.contract.AuthContract;

import e.b_2;

import g.a.a_2;

public final class AccountLimitsPresenter_MembersInjector
        implements b_2<AccountLimitsPresenter> {
    public final a_2<AuthContract> serviceProvider;

    public AccountLimitsPresenter_MembersInjector(a_2<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override public void a(AccountLimitsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
