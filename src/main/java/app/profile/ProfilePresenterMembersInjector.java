/*
 * Dagger members injector that sets a ProfilePresenter's identity store and repository, querying
 * each provider once per call, identity store first. A null instance throws NullPointerException
 * before either provider is queried, so nothing is half-set in that case.
 */
package app.profile;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenterMembersInjector implements MembersInjector<ProfilePresenter> {
    public final Provider<IdentityStoreApi> identityStoreProvider;

    public final Provider<AuthContract> repositoryProvider;

    public ProfilePresenterMembersInjector(Provider<IdentityStoreApi> identityStoreProvider, Provider<AuthContract> repositoryProvider) {
        this.identityStoreProvider = identityStoreProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ProfilePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.identityStore = this.identityStoreProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }
}
