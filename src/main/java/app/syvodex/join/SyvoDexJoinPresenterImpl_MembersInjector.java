/*
 * Sets the service field of a SyvoDexJoinPresenterImpl from a provider. Each injection calls
 * get(), so the provider's scope decides whether presenters share one instance. A null target
 * throws NullPointerException before the provider is called.
 */
package app.syvodex.join;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.auth.contract.AuthContract;

public final class SyvoDexJoinPresenterImpl_MembersInjector implements MembersInjector<SyvoDexJoinPresenterImpl> {
    public final Provider<AuthContract> serviceProvider;

    public SyvoDexJoinPresenterImpl_MembersInjector(Provider<AuthContract>  serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(SyvoDexJoinPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
