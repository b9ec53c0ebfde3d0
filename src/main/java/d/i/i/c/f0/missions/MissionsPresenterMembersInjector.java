/*
 * This injector sets MissionsPresenter's api from its provider when the presenter's constructor
 * calls it. A null instance is rejected with a NullPointerException.
 */
package d.i.i.c.f0.missions;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissionsPresenterMembersInjector implements MembersInjector<MissionsPresenter> {
  public final Provider<AuthContract> authContractProvider;

  public MissionsPresenterMembersInjector(Provider<AuthContract> authContractProvider) {

    this.authContractProvider = authContractProvider;
  }

  @Override
  public void injectMembers(MissionsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.api = authContractProvider.get();
  }
}
