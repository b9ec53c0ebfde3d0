package app.network;

import b.v.f0;

import app.auth.contract.AuthContract;

/**
 * Provider for the API client; a null from the module fails fast.
 */
public final class ApiClientModuleFactory implements e.c.b_2 {

    public final ApiClientModule module;

    public ApiClientModuleFactory(ApiClientModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AuthContract apiClient = module.provideApiClient();
        f0.a(apiClient, "Cannot return null from a non-@Nullable @Provides method");
        return apiClient;
    }

}
