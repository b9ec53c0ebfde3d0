/*
 * Returns a new ApiClient on each call, typed only as AuthContract.
 */
package app.network;

import app.auth.contract.AuthContract;

public class ApiClientModule {

    public AuthContract provideApiClient() {
        return new ApiClient();
    }
}
