// Stand-in for TJAdUnit of the Tapjoy SDK; only the members the ad-quality SDK calls.
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
