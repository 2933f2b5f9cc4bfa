// Stand-in for IAConfigManager of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
}
