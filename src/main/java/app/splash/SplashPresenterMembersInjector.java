/*
 * Dagger members injector that fills the three injected fields of a SplashPresenter. Providers are
 * stored at construction and not queried until injectMembers, so whether each injection receives a
 * shared or a fresh instance depends on how each provider is bound.
 */
package app.splash;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a SplashPresenter's identity store, session and context from three providers.
 */
public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {

    public final Provider<IdentityStoreApi> identityStoreProvider;

    public final Provider<Session> sessionProvider;

    public final Provider<Context> contextProvider;

    public SplashPresenterMembersInjector(Provider<IdentityStoreApi> identityStoreProvider,
                                          Provider<Session> sessionProvider,
                                          Provider<Context> contextProvider) {
        this.identityStoreProvider = identityStoreProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        // A null instance fails here before any provider is queried, leaving nothing assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is queried once per injection, in this order: identity store, session,
            // context.
            instance.identityStore = this.identityStoreProvider.get();
            instance.session = this.sessionProvider.get();
            // If a provider throws, the fields assigned before it stay set and those after it stay
            // unset.
            instance.context = this.contextProvider.get();
        }
    }
}
