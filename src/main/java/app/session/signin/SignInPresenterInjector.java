/*
 * Members injector for the sign-in presenter that writes a context, a session and an identity
 * store from three providers into the presenter's fields. The presenter's constructor calls it
 * before assigning its navigator, so injection does not overwrite that field.
 */
package app.session.signin;

import android.content.Context;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's context, auth service and identity store from providers each time it is
 * called.
 */
public final class SignInPresenterInjector implements MembersInjector<SignInPresenter> {
  public final Provider<Context> contextProvider;
  public final Provider<Session> authServiceProvider;
  public final Provider<IdentityStoreApi> identityStoreProvider;

  public SignInPresenterInjector(
      Provider<Context> contextProvider,
      Provider<Session> authServiceProvider,
      Provider<IdentityStoreApi> identityStoreProvider) {

    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public void injectMembers(SignInPresenter signInPresenter) {
    // A null target throws NullPointerException before any provider is asked for a value.
    if (signInPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    signInPresenter.context = contextProvider.get();
    signInPresenter.authService = authServiceProvider.get();
    signInPresenter.identityStore = identityStoreProvider.get();
  }


}
