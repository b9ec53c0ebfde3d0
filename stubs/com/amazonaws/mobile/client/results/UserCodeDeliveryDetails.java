// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.results.UserCodeDeliveryDetails.
package com.amazonaws.mobile.client.results;

/**
 * Unlike the SDK's class, it has no getDeliveryMedium().
 */
public class UserCodeDeliveryDetails {
    private final String destination;

    public UserCodeDeliveryDetails(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }
}
