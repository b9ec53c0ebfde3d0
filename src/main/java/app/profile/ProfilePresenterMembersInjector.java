package app.profile;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a ProfilePresenter's preferences and repository from providers.
 */
public final class ProfilePresenterMembersInjector implements MembersInjector<ProfilePresenter> {
    public final Provider<IdentityStoreApi> preferencesProvider;

    public final Provider<AuthContract> repositoryProvider;

    public ProfilePresenterMembersInjector(Provider<IdentityStoreApi> preferencesProvider, Provider<AuthContract> repositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ProfilePresenter instance) {
        // Null instances fail before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Preferences are taken before the repository.
            instance.preferences = this.preferencesProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }
}
