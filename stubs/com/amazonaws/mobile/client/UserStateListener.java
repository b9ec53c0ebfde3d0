// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.UserStateListener (same API).
package com.amazonaws.mobile.client;

public interface UserStateListener {
    void onUserStateChanged(UserStateDetails details);
}
