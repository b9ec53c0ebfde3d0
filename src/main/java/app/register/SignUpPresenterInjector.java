/*
 * Sets a SignUpPresenter's context and session from Dagger providers. SignUpPresenter's
 * constructor calls this through the app component before it stores its navigator.
 */
package app.register;

import android.content.Context;

import app.auth.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPresenterInjector implements MembersInjector<SignUpPresenter> {
    public final Provider<Context> contextProvider;

    public final Provider<Session> sessionProvider;

    public SignUpPresenterInjector(Provider<Context> contextProvider,
                                   Provider<Session> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(SignUpPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so whether instances are shared depends on how
        // the providers are scoped.
        instance.context = this.contextProvider.get();
        instance.session = this.sessionProvider.get();
    }
}
