/*
 * Dagger members injector that sets a ProfileFragmentPresenter's repository from its provider,
 * calling get() once per injection. A null instance throws NullPointerException and leaves the
 * provider unqueried.
 */
package app.profile.inject;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentPresenterMembersInjector
        implements MembersInjector<ProfileFragmentPresenter> {

    public final Provider<AuthContract> repositoryProvider;

    public ProfileFragmentPresenterMembersInjector(Provider<AuthContract> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ProfileFragmentPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = this.repositoryProvider.get();
        }
    }
}
