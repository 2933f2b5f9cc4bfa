// Stand-in for SmaatoSdk of the Smaato SDK; only the members the ad-quality SDK calls.
package com.smaato.sdk.core;

/**
 * Empty in this stub; the SDK's SmaatoSdk starts through init with a publisher ID.
 */
public class SmaatoSdk {
}
