package app.session.auth;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

/**
 * Fills the auth presenter's session store, auth service and context from providers.
 */
public final class AuthPresenterInjector implements b_2 {
  public final a_2<IdentityStoreApi> sessionStoreProvider;
  public final a_2<Session> authServiceProvider;
  public final a_2<Context> contextProvider;

  public AuthPresenterInjector(
      a_2<IdentityStoreApi> sessionStoreProvider,
      a_2<Session> authServiceProvider,
      a_2<Context> contextProvider) {

    this.sessionStoreProvider = sessionStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void a(Object target) {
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
