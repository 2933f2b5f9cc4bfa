/*
 * Subclasses supply a network's SDK class, label, key and provider. isPresent is the shared check
 * that turns an absent SDK into false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Detects one ad network: the class of its SDK, its name and key, and the provider made for it when present. */
public abstract class BaseAdapter {

    /** The network SDK's main class; touching it fails when the app doesn't hold the SDK. */
    public abstract Class getSdkClass();

    public abstract String getAdapterName();

    public abstract String getSdkKey();

    public abstract AdProvider createProvider();

    /** Whether the app holds the network's SDK. */
    public final boolean isPresent() {
        try {
            // LinkageError covers NoClassDefFoundError, which the VM raises when the referenced
            // class is not in the app. A subclass that returns null also reads as absent.
            return getSdkClass() != null;
        } catch (LinkageError e) {
            return false;
        }
    }
}
