/*
 * Dagger factory that asks the AuthServiceProvider module for a fresh Session on each get() call;
 * a null from the module makes checkNotNull throw a NullPointerException.
 */
package app.auth.cognito;

import dagger.internal.Preconditions;

import app.auth.session.Session;

import dagger.internal.Factory;

public final class AuthServiceFactory implements Factory<Session> {
    public final AuthServiceProvider module;

    public AuthServiceFactory(AuthServiceProvider module) {
        this.module = module;
    }

    @Override
    public Session get() {
        Session provided = module.createAuthService();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
