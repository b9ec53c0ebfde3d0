/*
 * Dagger members injector that sets MerchantsPresenter.service from its provider, asking the
 * provider again on each injectMembers call; a null instance throws NullPointerException.
 */
package app.playbacks.tabs.allmerchants;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantsPresenterMembersInjector implements MembersInjector {

    public final Provider<AuthContract> serviceProvider;

    public MerchantsPresenterMembersInjector(Provider<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs first, so an object of another type fails with ClassCastException.
        MerchantsPresenter presenter = (MerchantsPresenter) instance;
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.service = this.serviceProvider.get();
        }
    }
}
