// Stand-in for ActionHandler of the Tapjoy SDK; only the members the ad-quality SDK calls.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
