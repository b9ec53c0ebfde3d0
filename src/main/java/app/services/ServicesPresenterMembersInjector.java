/*
 * Sets a services presenter's identity store from its provider; the presenter calls this from its
 * constructor.
 */
package app.services;

import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesPresenterMembersInjector implements MembersInjector {
  public final Provider<IdentityStoreApi> identityStoreProvider;

  public ServicesPresenterMembersInjector(Provider<IdentityStoreApi> identityStoreProvider) {
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // A non-presenter argument fails the cast; null passes the cast and fails the explicit check.
    ServicesPresenter instance = (ServicesPresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.identityStore = identityStoreProvider.get();
  }
}
