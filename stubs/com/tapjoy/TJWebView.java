// Stand-in for TJWebView of the Tapjoy SDK; only the members the ad-quality SDK calls.
package com.tapjoy;

public class TJWebView {
}
