// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.Tokens.
package com.amazonaws.mobile.client.results;

/**
 * Unlike the SDK's Tokens, it holds no access or refresh token.
 */
public class Tokens {
    private final Token idToken;

    public Tokens(String idToken) {
        this.idToken = new Token(idToken);
    }

    public Token getIdToken() {
        return idToken;
    }
}
