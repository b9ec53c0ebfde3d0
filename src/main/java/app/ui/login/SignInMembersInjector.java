/*
 * Copies a Context, an identity store, a Session and a session cache from four providers into a
 * SignInPresenter's public fields, one get per provider on each injectMembers call.
 */
package app.ui.login;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInMembersInjector implements MembersInjector<SignInPresenter> {

    public final Provider<Context> contextProvider;
    public final Provider<Session> userSessionProvider;
    public final Provider<IdentityStoreApi> identityStoreProvider;
    public final Provider<SessionCacheApi> userStateProvider;

    /**
     * Parameters come identity store first, then session, unlike the field order, so positional
     * callers must follow this list.
     */
    public SignInMembersInjector(
            Provider<Context> contextProvider,
            Provider<IdentityStoreApi> identityStoreProvider,
            Provider<Session> userSessionProvider,
            Provider<SessionCacheApi> userStateProvider) {
      this.contextProvider = contextProvider;
      this.identityStoreProvider = identityStoreProvider;
      this.userSessionProvider = userSessionProvider;
      this.userStateProvider = userStateProvider;
    }

    @Override
    public void injectMembers(SignInPresenter instance) {
        // A null target fails before any provider is asked for a value.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.context = contextProvider.get();
        instance.identityStore = identityStoreProvider.get();
        instance.userSession = userSessionProvider.get();
        instance.userState = userStateProvider.get();
    }

}
