// Stand-in for HyBid of the HyBid (Verve) SDK; only the members the ad-quality SDK calls.
package net.pubnative.lite.sdk;

public class HyBid {
}
