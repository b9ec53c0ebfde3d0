// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.UserState (same constants, same order).
package com.amazonaws.mobile.client;

public enum UserState {
    SIGNED_IN, GUEST, SIGNED_OUT_FEDERATED_TOKENS_INVALID, SIGNED_OUT_USER_POOLS_TOKENS_INVALID, SIGNED_OUT, UNKNOWN
}
