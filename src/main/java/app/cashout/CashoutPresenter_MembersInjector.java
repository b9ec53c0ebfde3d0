package app.cashout;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

public final class CashoutPresenter_MembersInjector implements b_2<CashoutPresenter> {
    public final a_2<Session> serviceProvider;
    public final a_2<IdentityStoreApi> userServiceProvider;

    public CashoutPresenter_MembersInjector(a_2<Session> serviceProvider,
        a_2<IdentityStoreApi> userServiceProvider) {
        this.serviceProvider = serviceProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override public void a(CashoutPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
        instance.userService = userServiceProvider.get();
    }
}
