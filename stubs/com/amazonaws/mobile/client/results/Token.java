// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.Token.
package com.amazonaws.mobile.client.results;

/**
 * Unlike the SDK's Token, it has no getExpiration() or getClaim().
 */
public class Token {
    private final String token;

    public Token(String token) {
        this.token = token;
    }

    public String getTokenString() {
        return token;
    }
}
