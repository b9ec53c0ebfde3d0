/*
 * Dagger members injector for AccountLimitsPresenter. Each injectMembers call takes a value from
 * its single provider and assigns it to the presenter's service field; a null target is rejected
 * with NullPointerException.
 */
package app.limits;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLimitsPresenter_MembersInjector
        implements MembersInjector<AccountLimitsPresenter> {
    public final Provider<AuthContract> serviceProvider;

    public AccountLimitsPresenter_MembersInjector(Provider<AuthContract> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override public void injectMembers(AccountLimitsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
