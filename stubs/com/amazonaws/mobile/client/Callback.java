// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.Callback (same API).
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
