// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.ForgotPasswordResult.
package com.amazonaws.mobile.client.results;

/**
 * Unlike the SDK's class, it has no getState().
 */
public class ForgotPasswordResult {
    private UserCodeDeliveryDetails parameters;

    public void setParameters(UserCodeDeliveryDetails parameters) {
        this.parameters = parameters;
    }

    public UserCodeDeliveryDetails getParameters() {
        return parameters;
    }
}
