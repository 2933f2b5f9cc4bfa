// Stand-in for AppLovinCommunicatorSubscriber of the AppLovin SDK; only the members the ad-quality SDK calls.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);

    String getCommunicatorId();
}
