package app.splash;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a SplashPresenter's preferences, session and context from three providers.
 */
public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {

    public final Provider<IdentityStoreApi> preferencesProvider;

    public final Provider<Session> repositoryProvider;

    public final Provider<Context> contextProvider;

    public SplashPresenterMembersInjector(Provider<IdentityStoreApi> preferencesProvider,
                                          Provider<Session> repositoryProvider,
                                          Provider<Context> contextProvider) {
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        // Null instances are rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is queried once per injection, in this order: preferences, session,
            // context.
            instance.preferences = this.preferencesProvider.get();
            instance.repository = this.repositoryProvider.get();
            instance.context = this.contextProvider.get();
        }
    }
}
