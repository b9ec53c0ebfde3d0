/*
 * Returns a new identity store bound to the given context on each call.
 */
package app.identity;

import android.content.Context;

import app.identity.api.IdentityStoreApi;

public class IdentityStoreModule {

    public IdentityStoreApi provideIdentityStore(Context context) {
        return new IdentityStore(context);
    }

}
