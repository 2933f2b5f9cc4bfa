// Stand-in for MaioAdsInstance of the maio SDK (not available from a registry); only the members the ad-quality SDK calls.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
