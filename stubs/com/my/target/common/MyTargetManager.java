// Stand-in for MyTargetManager of the myTarget SDK; only the members the ad-quality SDK calls.
package com.my.target.common;

/**
 * Empty in this stub; the SDK's MyTargetManager starts myTarget through initSdk.
 */
public class MyTargetManager {
}
