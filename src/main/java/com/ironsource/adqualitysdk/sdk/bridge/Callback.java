package com.ironsource.adqualitysdk.sdk.bridge;

/** A script callback that CallbackQueue runs later. */
public interface Callback extends Runnable {
}
