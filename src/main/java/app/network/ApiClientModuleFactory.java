/*
 * Dagger factory that asks the module for a new API client on each get() and throws a
 * NullPointerException if the module returns null.
 */
package app.network;

import dagger.internal.Preconditions;

import app.auth.contract.AuthContract;

public final class ApiClientModuleFactory implements dagger.internal.Factory {

    public final ApiClientModule module;

    public ApiClientModuleFactory(ApiClientModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AuthContract apiClient = module.provideApiClient();
        Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
        return apiClient;
    }

}
