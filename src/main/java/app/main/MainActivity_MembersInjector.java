package app.main;

import android.content.Context;

import e.b_2;

import g.a.a_2;

import app.auth.contract.AuthContract;
import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;

/**
 * Copies each provider's value into a MainPresenter's public fields, one get per field per call.
 */
public final class MainActivity_MembersInjector implements b_2 {

  public final a_2<IdentityStoreApi> identityStoreApiProvider;
  public final a_2<Session> sessionProvider;
  public final a_2<Context> contextProvider;
  public final a_2<AuthContract> authContractProvider;
  public final a_2<SessionCacheApi> sessionCacheApiProvider;

  public MainActivity_MembersInjector(
      a_2<IdentityStoreApi> identityStoreApiProvider,
      a_2<Session> sessionProvider,
      a_2<Context> contextProvider,
      a_2<AuthContract> authContractProvider, a_2<SessionCacheApi> sessionCacheApiProvider
  ) {
    this.identityStoreApiProvider = identityStoreApiProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.authContractProvider = authContractProvider;
    this.sessionCacheApiProvider = sessionCacheApiProvider;
  }

  @Override
  public void a(Object o) {
    // The cast runs before the null check, so a non-presenter object fails with ClassCastException
    // instead.
    MainPresenter presenter = (MainPresenter) o;

    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Field names don't match their sources: authManager comes from Session, profileRepository
    // from AuthContract.
    presenter.userRepository = identityStoreApiProvider.get();
    presenter.authManager = sessionProvider.get();
    presenter.context = contextProvider.get();
    presenter.profileRepository = authContractProvider.get();
    presenter.dataRepository = sessionCacheApiProvider.get();

  }
}
