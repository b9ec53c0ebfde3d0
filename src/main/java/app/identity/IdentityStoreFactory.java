/*
 * Dagger factory that builds an identity store from the context provider on each get() call.
 */
package app.identity;

import android.content.Context;

import dagger.internal.Preconditions;

import app.identity.api.IdentityStoreApi;

import javax.inject.Provider;

public final class IdentityStoreFactory implements dagger.internal.Factory {

    public final IdentityStoreModule module;
    public final Provider<Context> contextProvider;

    public IdentityStoreFactory(IdentityStoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        IdentityStoreApi identityStore = module.provideIdentityStore(contextProvider.get());
        // A null from provideIdentityStore becomes a NullPointerException with this message here,
        // so no consumer ever receives null.
        Preconditions.checkNotNull(identityStore, "Cannot return null from a non-@Nullable @Provides method");
        return identityStore;
    }

}
