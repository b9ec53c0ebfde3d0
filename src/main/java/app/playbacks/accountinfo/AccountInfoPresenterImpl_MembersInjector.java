/*
 * Sets the service field of an AccountInfoPresenterImpl from a provider. Each injection calls
 * get(), so the provider's scope decides whether presenters share one instance. A null target
 * throws NullPointerException before the provider is called.
 */
package app.playbacks.accountinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.auth.contract.AuthContract;

public final class AccountInfoPresenterImpl_MembersInjector implements MembersInjector<AccountInfoPresenterImpl> {
    public final Provider<AuthContract> serviceProvider;

    public AccountInfoPresenterImpl_MembersInjector(Provider<AuthContract>  serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(AccountInfoPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
