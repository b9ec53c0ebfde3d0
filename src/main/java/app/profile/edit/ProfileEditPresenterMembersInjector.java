/*
 * Fills a profile-edit presenter's repository, identity store and context from their providers.
 * The presenter calls this from its constructor after storing the image picker.
 */
package app.profile.edit;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditPresenterMembersInjector implements MembersInjector {
  public final Provider<AuthContract> profileRepositoryProvider;

  public final Provider<IdentityStoreApi> identityStoreProvider;

  public final Provider<Context> contextProvider;

  public ProfileEditPresenterMembersInjector(
      Provider<AuthContract> profileRepositoryProvider,
      Provider<IdentityStoreApi> identityStoreProvider,
      Provider<Context> contextProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // The cast comes first, so a non-presenter argument throws ClassCastException. A null passes
    // the cast and reaches the explicit check below.
    ProfileEditPresenter instance = (ProfileEditPresenter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection.
    instance.profileRepository = profileRepositoryProvider.get();
    instance.identityStore = identityStoreProvider.get();
    instance.context = contextProvider.get();
  }
}
