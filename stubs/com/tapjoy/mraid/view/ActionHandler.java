// Stand-in for ActionHandler of the Tapjoy SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
