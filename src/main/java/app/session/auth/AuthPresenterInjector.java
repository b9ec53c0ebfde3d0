/*
 * Members injector that takes one value from each of three providers and writes them into an
 * AuthPresenter's identity store, auth service and context fields. The providers are kept and
 * asked again on every injectMembers call, so whether repeated calls get the same instances
 * depends on the providers.
 */
package app.session.auth;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the auth presenter's identity store, auth service and context from providers.
 */
public final class AuthPresenterInjector implements MembersInjector<AuthPresenter> {
  public final Provider<IdentityStoreApi> identityStoreProvider;
  public final Provider<Session> authServiceProvider;
  public final Provider<Context> contextProvider;

  public AuthPresenterInjector(
      Provider<IdentityStoreApi> identityStoreProvider,
      Provider<Session> authServiceProvider,
      Provider<Context> contextProvider) {

    this.identityStoreProvider = identityStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AuthPresenter authPresenter) {
    // A null target fails with a NullPointerException before any provider is asked for a value.
    if (authPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    authPresenter.identityStore = identityStoreProvider.get();
    authPresenter.authService = authServiceProvider.get();
    authPresenter.context = contextProvider.get();
  }


}
