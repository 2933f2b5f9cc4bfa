// Stand-in for TJAdUnitJSBridge of the Tapjoy SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.tapjoy;

public class TJAdUnitJSBridge {
}
