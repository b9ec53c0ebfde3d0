// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.SignInResult.
package com.amazonaws.mobile.client.results;

/**
 * Unlike the SDK's class, it has no getSignInState().
 */
public class SignInResult {
    public static final SignInResult DONE = new SignInResult();

    private SignInResult() {
    }
}
