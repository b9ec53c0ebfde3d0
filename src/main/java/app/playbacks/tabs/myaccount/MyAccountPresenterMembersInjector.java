/*
 * Dagger members injector that sets MyAccountPresenter.service from its provider, asking the
 * provider again on each injectMembers call; a null instance throws NullPointerException.
 */
package app.playbacks.tabs.myaccount;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountPresenterMembersInjector implements MembersInjector {

    public final Provider<AuthContract> serviceProvider;

    public MyAccountPresenterMembersInjector(Provider<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs first, so an object of another type fails with ClassCastException.
        MyAccountPresenter presenter = (MyAccountPresenter) instance;
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.service = this.serviceProvider.get();
        }
    }
}
