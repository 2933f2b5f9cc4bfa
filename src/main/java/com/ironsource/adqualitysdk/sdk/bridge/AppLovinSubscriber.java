/*
 * Gives the AppLovin communicator a subscriber identity. The id passed at construction is kept and
 * returned unchanged by getCommunicatorId, which is how the communicator tells this subscriber
 * apart.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class AppLovinSubscriber implements AppLovinCommunicatorSubscriber {
    private String communicatorId;

    // Incoming messages are ignored.
    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }

    public AppLovinSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    @Override
    public final String getCommunicatorId() {
        return this.communicatorId;
    }
}
