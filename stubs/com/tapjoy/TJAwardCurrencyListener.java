// Stand-in for TJAwardCurrencyListener of the Tapjoy SDK; only the members the ad-quality SDK calls.
package com.tapjoy;

public interface TJAwardCurrencyListener {
}
