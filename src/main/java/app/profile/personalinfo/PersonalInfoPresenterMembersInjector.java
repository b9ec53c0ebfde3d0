/*
 * Sets a personal-info presenter's identity store from its provider; the presenter calls this from
 * attachView.
 */
package app.profile.personalinfo;

import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoPresenterMembersInjector implements MembersInjector {
  public final Provider<IdentityStoreApi> identityStoreProvider;

  public PersonalInfoPresenterMembersInjector(Provider<IdentityStoreApi> identityStoreProvider) {
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // The cast comes before the null check, so a wrong type throws ClassCastException and null
    // throws NullPointerException.
    PersonalInfoPresenter instance = (PersonalInfoPresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.identityStore = identityStoreProvider.get();
  }
}
