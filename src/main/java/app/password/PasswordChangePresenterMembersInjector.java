package app.password;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangePresenterMembersInjector implements MembersInjector<PasswordChangePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<IdentityStoreApi> sessionStoreProvider;

  public final Provider<Session> passwordRepositoryProvider;

  public PasswordChangePresenterMembersInjector(
      Provider<Context> contextProvider,
      Provider<IdentityStoreApi> sessionStoreProvider,
      Provider<Session> passwordRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public void injectMembers(PasswordChangePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.passwordRepository = passwordRepositoryProvider.get();
  }
}
