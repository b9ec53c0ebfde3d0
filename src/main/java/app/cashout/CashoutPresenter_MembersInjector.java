package app.cashout;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashoutPresenter_MembersInjector implements MembersInjector<CashoutPresenter> {
    public final Provider<Session> serviceProvider;
    public final Provider<IdentityStoreApi> userServiceProvider;

    public CashoutPresenter_MembersInjector(Provider<Session> serviceProvider,
        Provider<IdentityStoreApi> userServiceProvider) {
        this.serviceProvider = serviceProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override public void injectMembers(CashoutPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
        instance.userService = userServiceProvider.get();
    }
}
