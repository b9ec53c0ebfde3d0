// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.SignUpResult.
package com.amazonaws.mobile.client.results;

public final class SignUpResult {
    private final boolean confirmationState;
    private final UserCodeDeliveryDetails userCodeDeliveryDetails;
    private final String userSub;

    public SignUpResult(boolean confirmationState, UserCodeDeliveryDetails userCodeDeliveryDetails, String userSub) {
        this.confirmationState = confirmationState;
        this.userCodeDeliveryDetails = userCodeDeliveryDetails;
        this.userSub = userSub;
    }

    public String getUserSub() {
        return userSub;
    }

    public boolean getConfirmationState() {
        return confirmationState;
    }

    public UserCodeDeliveryDetails getUserCodeDeliveryDetails() {
        return userCodeDeliveryDetails;
    }
}
