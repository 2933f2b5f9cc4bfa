// Stand-in for TJAdUnitActivity of the Tapjoy SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.tapjoy;

public class TJAdUnitActivity {
}
