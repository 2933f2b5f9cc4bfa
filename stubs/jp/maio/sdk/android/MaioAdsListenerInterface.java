// Stand-in for MaioAdsListenerInterface of the maio SDK; only the members the ad-quality SDK calls.
package jp.maio.sdk.android;

/**
 * Declares no callbacks, unlike maio's listener interface.
 */
public interface MaioAdsListenerInterface {
}
