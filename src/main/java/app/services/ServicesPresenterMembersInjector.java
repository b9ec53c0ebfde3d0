package app.services;

import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesPresenterMembersInjector implements MembersInjector {
  public final Provider<IdentityStoreApi> sessionStoreProvider;

  public ServicesPresenterMembersInjector(Provider<IdentityStoreApi> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public void injectMembers(Object o) {
    ServicesPresenter instance = (ServicesPresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionStore = sessionStoreProvider.get();
  }
}
