/*
 * Holds the app's listener in a final field; it may be null, so proxies check it before
 * delegating.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Base of the listener proxies: keeps the listener that the app had set.
public abstract class ListenerWrapper<T> {
    private final T listener;

    protected ListenerWrapper(T listener) {
        this.listener = listener;
    }

    public final T getListener() {
        return listener;
    }
}
