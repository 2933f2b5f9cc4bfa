/*
 * Four failure reasons; a failed start reports one along with a message.
 */
package com.ironsource.adqualitysdk.sdk;

/** Why the SDK's start failed, as handed to the ISAdQualityInitListener. */
public enum ISAdQualityInitError {
    AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION
}
