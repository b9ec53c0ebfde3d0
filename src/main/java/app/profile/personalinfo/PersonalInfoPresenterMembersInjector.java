package app.profile.personalinfo;

import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoPresenterMembersInjector implements MembersInjector {
  public final Provider<IdentityStoreApi> sessionStoreProvider;

  public PersonalInfoPresenterMembersInjector(Provider<IdentityStoreApi> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public void injectMembers(Object o) {
    PersonalInfoPresenter instance = (PersonalInfoPresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionStore = sessionStoreProvider.get();
  }
}
