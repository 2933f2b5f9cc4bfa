package com.ironsource.adqualitysdk.sdk.bridge;

/** What a FilterConfig hands the events it lets through to. */
public interface EventHandler {
}
