package app.identity;

import android.content.Context;

import b.v.f0;

import app.identity.api.IdentityStoreApi;

import g.a.a_2;

/**
 * Provider for the identity store; each get asks the context provider again and builds a new
 * store, and a null from the module fails fast.
 */
public final class IdentityStoreFactory implements e.c.b_2 {

    public final IdentityStoreModule module;
    public final g.a.a_2<Context> contextProvider;

    public IdentityStoreFactory(IdentityStoreModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        IdentityStoreApi identityStore = module.provideIdentityStore(contextProvider.get());
        f0.a(identityStore, "Cannot return null from a non-@Nullable @Provides method");
        return identityStore;
    }

}
