package app.password;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

public final class PasswordChangePresenterMembersInjector implements b_2 {
  public final a_2<Context> contextProvider;

  public final a_2<IdentityStoreApi> sessionStoreProvider;

  public final a_2<Session> passwordRepositoryProvider;

  public PasswordChangePresenterMembersInjector(
      a_2<Context> contextProvider,
      a_2<IdentityStoreApi> sessionStoreProvider,
      a_2<Session> passwordRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public void a(Object o) {
    PasswordChangePresenter instance = (PasswordChangePresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.passwordRepository = passwordRepositoryProvider.get();
  }
}
