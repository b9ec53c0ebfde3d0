/*
 * This injector sets MerchantPresenter's session and identity store from providers when the
 * presenter's constructor calls it. A null instance is rejected with a NullPointerException before
 * any provider is used.
 */
package d.i.i.c.f0.merchant;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantPresenterMembersInjector implements MembersInjector<MerchantPresenter> {
  public final Provider<Session> sessionProvider;

  public final Provider<IdentityStoreApi> identityStoreProvider;

  public MerchantPresenterMembersInjector(
      Provider<Session> sessionProvider, Provider<IdentityStoreApi> identityStoreProvider) {

    this.sessionProvider = sessionProvider;
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public void injectMembers(MerchantPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Both providers are queried again on each injection.
    instance.session = sessionProvider.get();
    instance.identityStore = identityStoreProvider.get();
  }
}
