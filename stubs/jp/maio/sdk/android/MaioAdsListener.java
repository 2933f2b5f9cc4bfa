// Stand-in for MaioAdsListener of the maio SDK (not available from a registry); only the members the ad-quality SDK calls.
package jp.maio.sdk.android;

public interface MaioAdsListener {
}
