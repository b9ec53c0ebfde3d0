package app.session.signin;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

/**
 * Fills the presenter's context, auth service and session store from providers each time it is
 * called.
 */
public final class SignInPresenterInjector implements b_2 {
  public final a_2<Context> contextProvider;
  public final a_2<Session> authServiceProvider;
  public final a_2<IdentityStoreApi> sessionStoreProvider;

  public SignInPresenterInjector(
      a_2<Context> contextProvider,
      a_2<Session> authServiceProvider,
      a_2<IdentityStoreApi> sessionStoreProvider) {

    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public void a(Object target) {
    SignInPresenter signInPresenter = (SignInPresenter) target;
    // A null target is rejected before any provider is queried.
    if (signInPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is a separate provider call, so scoping decides whether instances are shared.
    signInPresenter.context = contextProvider.get();
    signInPresenter.authService = authServiceProvider.get();
    signInPresenter.sessionStore = sessionStoreProvider.get();
  }


}
