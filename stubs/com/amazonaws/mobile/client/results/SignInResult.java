// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.SignInResult.
package com.amazonaws.mobile.client.results;

import java.util.Map;

public class SignInResult {
    public static final SignInResult DONE = new SignInResult(SignInState.DONE, (Map<String, String>) null);

    private final SignInState signInState;
    private final Map<String, String> parameters;

    public SignInResult(SignInState signInState, Map<String, String> parameters) {
        this.signInState = signInState;
        this.parameters = parameters;
    }

    public SignInState getSignInState() {
        return signInState;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
