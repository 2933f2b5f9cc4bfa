// Stand-in for AppLovinCommunicatorMessage of the AppLovin SDK; only the members the ad-quality SDK calls.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
