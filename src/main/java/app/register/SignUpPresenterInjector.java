package app.register;

import android.content.Context;

import app.auth.session.Session;

import e.b_2;

import g.a.a_2;

/**
 * Fills a sign-up presenter's context and session; a null target throws.
 */
public final class SignUpPresenterInjector implements b_2 {
    public final a_2<Context> contextProvider;

    public final a_2<Session> repositoryProvider;

    public SignUpPresenterInjector(a_2<Context> contextProvider,
                                   a_2<Session> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void a(Object instance) {
        SignUpPresenter target = (SignUpPresenter) instance;
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a fresh get() from the providers.
        target.context = this.contextProvider.get();
        target.repository = this.repositoryProvider.get();
    }
}
