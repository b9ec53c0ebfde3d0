/*
 * Supplies Session instances, building a new CognitoAuthManager on every call.
 */
package app.auth.cognito;

import app.auth.session.Session;

public class AuthServiceProvider {

    public AuthServiceProvider() {
    }

    public Session createAuthService() {
        return new CognitoAuthManager();
    }
}
