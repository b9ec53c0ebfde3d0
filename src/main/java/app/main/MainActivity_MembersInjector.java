/*
 * A Dagger members injector that fills MainPresenter's public dependency fields from five
 * providers. Each injection asks every provider for exactly one value, so whether instances are
 * shared between presenters depends on how the providers are scoped. These are the fields that
 * MainPresenter's loaders, attachView and UserStateHandler later read and cast.
 */
package app.main;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.auth.contract.AuthContract;
import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;

public final class MainActivity_MembersInjector implements MembersInjector {

  public final Provider<IdentityStoreApi> identityStoreApiProvider;
  public final Provider<Session> sessionProvider;
  public final Provider<Context> contextProvider;
  public final Provider<AuthContract> authContractProvider;
  public final Provider<SessionCacheApi> sessionCacheApiProvider;

  public MainActivity_MembersInjector(
      Provider<IdentityStoreApi> identityStoreApiProvider,
      Provider<Session> sessionProvider,
      Provider<Context> contextProvider,
      Provider<AuthContract> authContractProvider, Provider<SessionCacheApi> sessionCacheApiProvider
  ) {
    this.identityStoreApiProvider = identityStoreApiProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.authContractProvider = authContractProvider;
    this.sessionCacheApiProvider = sessionCacheApiProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // The raw MembersInjector type accepts any Object, so an argument that is not a MainPresenter
    // fails here with a ClassCastException.
    MainPresenter presenter = (MainPresenter) o;

    // Casting null succeeds, so this null check still catches a null argument after the cast.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // authManager comes from Session, apiClient from AuthContract.
    presenter.identityStore = identityStoreApiProvider.get();
    presenter.authManager = sessionProvider.get();
    presenter.context = contextProvider.get();
    presenter.apiClient = authContractProvider.get();
    presenter.sessionCache = sessionCacheApiProvider.get();

  }
}
