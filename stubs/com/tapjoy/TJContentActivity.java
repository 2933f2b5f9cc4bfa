// Stand-in for TJContentActivity of the Tapjoy SDK; only the members the ad-quality SDK calls.
package com.tapjoy;

public class TJContentActivity {
}
