/*
 * This Dagger members injector fills FreePlayPresenter's four service fields from providers. The
 * presenter calls it from its own constructor. Each injectMembers call asks every provider again,
 * so whether presenters share instances depends on how the providers are bound.
 */
package app.play.gameinfo.launch;

import android.content.Context;

import app.identity.api.IdentityStoreApi;
import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreePlayPresenterMembersInjector implements MembersInjector<FreePlayPresenter> {
  public final Provider<AuthContract> authContractProvider;

  public final Provider<PackageEvents> packageEventsProvider;

  public final Provider<IdentityStoreApi> identityStoreProvider;

  public final Provider<Context> contextProvider;

  public FreePlayPresenterMembersInjector(
      Provider<AuthContract> authContractProvider,
      Provider<PackageEvents> packageEventsProvider,
      Provider<IdentityStoreApi> identityStoreProvider,
      Provider<Context> contextProvider) {
    this.authContractProvider = authContractProvider;
    this.packageEventsProvider = packageEventsProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(FreePlayPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each get() runs at injection time, in field order.
    instance.api = authContractProvider.get();
    instance.packageEvents = packageEventsProvider.get();
    instance.identityStore = identityStoreProvider.get();
    instance.applicationContext = contextProvider.get();
  }
}
