// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.ForgotPasswordResult.
package com.amazonaws.mobile.client.results;

public class ForgotPasswordResult {
    private final ForgotPasswordState state;
    private UserCodeDeliveryDetails parameters;

    public ForgotPasswordResult(ForgotPasswordState state) {
        this.state = state;
    }

    public ForgotPasswordState getState() {
        return state;
    }

    public void setParameters(UserCodeDeliveryDetails parameters) {
        this.parameters = parameters;
    }

    public UserCodeDeliveryDetails getParameters() {
        return parameters;
    }
}
