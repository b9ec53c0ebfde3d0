package app.auth.cognito;

import b.v.f0;

import app.auth.session.Session;

import e.c.b_2;

public final class AuthServiceFactory implements b_2<Session> {
    public final AuthServiceProvider module;

    public AuthServiceFactory(AuthServiceProvider module) {
        this.module = module;
    }

    @Override
    public Session get() {
        Session provided = module.createAuthService();
        f0.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
