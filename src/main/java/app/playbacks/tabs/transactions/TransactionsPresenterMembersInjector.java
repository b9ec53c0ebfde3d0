/*
 * Dagger members injector that sets TransactionsPresenter.service from its provider, asking the
 * provider again on each injectMembers call; a null instance throws NullPointerException.
 */
package app.playbacks.tabs.transactions;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsPresenterMembersInjector implements MembersInjector {

    public final Provider<AuthContract> serviceProvider;

    public TransactionsPresenterMembersInjector(Provider<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs first, so an object of another type fails with ClassCastException.
        TransactionsPresenter presenter = (TransactionsPresenter) instance;
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.service = this.serviceProvider.get();
        }
    }
}
