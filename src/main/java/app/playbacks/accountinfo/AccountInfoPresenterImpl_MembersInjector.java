package app.playbacks.accountinfo;

import e.b_2;

import g.a.a_2;

import app.auth.contract.AuthContract;

/**
 * Sets the account info presenter's service from its provider.
 */
public final class AccountInfoPresenterImpl_MembersInjector implements b_2<AccountInfoPresenterImpl> {
    public final a_2<AuthContract> serviceProvider;

    public AccountInfoPresenterImpl_MembersInjector(a_2<AuthContract>  serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void a(AccountInfoPresenterImpl instance) {
        // Rejects a null instance before injecting anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
