/*
 * Copies a Context and a Session from two providers into a ForgotPasswordPresenter's public
 * fields, one get per provider on each injectMembers call; the presenter's constructor triggers it
 * before storing its navigator.
 */
package app.ui.forgotpassword;

import android.content.Context;

import app.auth.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordMembersInjector implements MembersInjector<ForgotPasswordPresenter> {

    public final Provider<Context> contextProvider;
    public final Provider<Session> userSessionProvider;

    public ForgotPasswordMembersInjector(
            Provider<Context> contextProvider,
            Provider<Session> userSessionProvider) {
      this.contextProvider = contextProvider;
      this.userSessionProvider = userSessionProvider;
    }

    @Override
    public void injectMembers(ForgotPasswordPresenter instance) {
        // Rejects a null target before any provider is asked for a value.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.context = contextProvider.get();
        instance.userSession = userSessionProvider.get();
    }

}
