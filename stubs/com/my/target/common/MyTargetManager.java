// Stand-in for MyTargetManager of the myTarget SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.my.target.common;

public class MyTargetManager {
}
