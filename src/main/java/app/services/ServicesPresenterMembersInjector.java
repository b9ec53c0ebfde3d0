package app.services;

import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

public final class ServicesPresenterMembersInjector implements b_2 {
  public final a_2<IdentityStoreApi> sessionStoreProvider;

  public ServicesPresenterMembersInjector(a_2<IdentityStoreApi> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public void a(Object o) {
    ServicesPresenter instance = (ServicesPresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionStore = sessionStoreProvider.get();
  }
}
