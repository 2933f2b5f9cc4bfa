/*
 * Holds session identity and ad units in final fields, plus a ScriptRegistry each container
 * creates for itself, so no two containers start with the same registry. trackingUrl has no
 * getter; it is read only through buildTrackingUrl.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

/** What NetworkRuntime runs: the SDK's identity, the session, the units and the registry of shared objects. */
public final class AdContainer {

    private final String sdkVersion;
    private final String appKey;
    private final String sessionId;
    private final String deviceId;
    private final String packageName;
    private final String trackingUrl;
    private final StringConfig session;
    private final Map<String, AdUnit> units;
    private final ScriptRegistry registry = new ScriptRegistry();

    public AdContainer(String sdkVersion, String appKey, String sessionId, String deviceId, String packageName,
                       String trackingUrl, StringConfig session, Map<String, AdUnit> units) {
        this.sdkVersion = sdkVersion;
        this.appKey = appKey;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.trackingUrl = trackingUrl;
        this.session = session;
        // The units map is stored and returned as given, not copied, so changes by any holder show
        // through getUnits.
        this.units = units;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final StringConfig getSession() {
        return session;
    }

    public final Map<String, AdUnit> getUnits() {
        return units;
    }

    public final ScriptRegistry getRegistry() {
        return registry;
    }

    /** The tracking URL for a token: the container's tracking URL followed by the token. */
    public final String buildTrackingUrl(String token) {
        // Plain concatenation with no separator added: base "t/" and token "a1" give "t/a1"; a
        // null token appends the text "null".
        return trackingUrl + token;
    }
}
