/*
 * Start outcome callback: a success call, or a failure with reason and message.
 */
package com.ironsource.adqualitysdk.sdk;

/** Told once whether the SDK's start succeeded. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
