package app.session.auth;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the auth presenter's session store, auth service and context from providers.
 */
public final class AuthPresenterInjector implements MembersInjector<AuthPresenter> {
  public final Provider<IdentityStoreApi> sessionStoreProvider;
  public final Provider<Session> authServiceProvider;
  public final Provider<Context> contextProvider;

  public AuthPresenterInjector(
      Provider<IdentityStoreApi> sessionStoreProvider,
      Provider<Session> authServiceProvider,
      Provider<Context> contextProvider) {

    this.sessionStoreProvider = sessionStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AuthPresenter target) {
    AuthPresenter authPresenter = (AuthPresenter) target;
    // A null target is rejected before any provider is queried.
    if (authPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    authPresenter.sessionStore = sessionStoreProvider.get();
    authPresenter.authService = authServiceProvider.get();
    authPresenter.context = contextProvider.get();
  }


}
