package app.profile.edit;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

public final class ProfileEditPresenterMembersInjector implements b_2 {
  public final a_2<AuthContract> profileRepositoryProvider;

  public final a_2<IdentityStoreApi> sessionStoreProvider;

  public final a_2<Context> contextProvider;

  public ProfileEditPresenterMembersInjector(
      a_2<AuthContract> profileRepositoryProvider,
      a_2<IdentityStoreApi> sessionStoreProvider,
      a_2<Context> contextProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void a(Object o) {
    ProfileEditPresenter instance = (ProfileEditPresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileRepository = profileRepositoryProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.context = contextProvider.get();
  }
}
