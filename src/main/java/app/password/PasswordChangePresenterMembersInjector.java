/*
 * Fills a password-change presenter's context, identity store and session fields from their
 * providers. The presenter calls this from its constructor, before the navigator is set.
 */
package app.password;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangePresenterMembersInjector implements MembersInjector<PasswordChangePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<IdentityStoreApi> identityStoreProvider;

  public final Provider<Session> sessionProvider;

  public PasswordChangePresenterMembersInjector(
      Provider<Context> contextProvider,
      Provider<IdentityStoreApi> identityStoreProvider,
      Provider<Session> sessionProvider) {
    this.contextProvider = contextProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(PasswordChangePresenter instance) {
    // A null target fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider once, so the providers' scoping decides whether instances are
    // shared between presenters.
    instance.context = contextProvider.get();
    instance.identityStore = identityStoreProvider.get();
    instance.session = sessionProvider.get();
  }
}
