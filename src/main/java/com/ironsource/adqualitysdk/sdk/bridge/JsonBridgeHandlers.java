/*
 * Lets bridge callers convert and merge JSON objects and set or read a result JSON on a
 * CallContext; optional boolean flags default to true when their parameter is absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridgeHandlers extends BridgeBase {
    public static JSONObject convertJson(List<Object> params) {
        JSONObject json = BridgeBase.getArg(params, 0, JSONObject.class);
        // With only one param, clone defaults to true.
        boolean clone = params.size() > 1 ? BridgeBase.getArg(params, 1, Boolean.class).booleanValue() : true;
        return JsonUtils.copyJsonMaybeStripId(json, clone);
    }

    public static Object setResultJson(CallContext callContext, List<Object> params) {
        callContext.setResultJson(BridgeBase.getArg(params, 0, JSONObject.class));
        return null;
    }

    public static Object mergeJson(List<Object> params) {
        JSONObject left = BridgeBase.getArg(params, 0, JSONObject.class);
        JSONObject right = BridgeBase.getArg(params, 1, JSONObject.class);
        // overwrite is true unless a third Boolean param is given; the handler returns null.
        boolean overwrite = params.size() > 2 ? BridgeBase.getArg(params, 2, Boolean.class).booleanValue() : true;
        JsonUtils.mergeJsonOptionally(left, right, overwrite);
        return null;
    }

    /**
     * Counterpart of setResultJson on the same CallContext.
     */
    public static JSONObject getResultJson(CallContext callContext) {
        return callContext.getResultJson();
    }
}
