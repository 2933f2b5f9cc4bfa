/*
 * Exposes SDK state and actions to bridge callers through small handlers. Each handler reads a
 * CallContext, positional params, or both, and delegates to shared singletons such as SdkCore,
 * TouchOverlayManager, ActivityTracker and Environment. Arguments come through the BridgeBase
 * helpers, so a wrong type fails with ClassCastException while null passes through. Handlers that
 * only perform an action return null. registerCallback stores a JsonCallback on the CallContext;
 * that callback later runs a caller-supplied FunctionCall with its result string and JSON.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class BridgeHandlers extends BridgeBase {
    /**
     * Mixed into both KeyPrefixDecoder.transform and the per-char XOR in decryptString.
     */
    private static final long STRING_KEY = -6302496180913818310L;

    public static JsBridgeData createJsBridgeData() {
        return new JsBridgeData();
    }

    public static EventPayload createEventPayload() {
        return new EventPayload();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static Object getResultObject(CallContext callContext) {
        return callContext.getDispatcher();
    }

    public static Object getContext(CallContext callContext) {
        return callContext.getContext();
    }

    public static long getLongValue() {
        return Clock.now();
    }

    public static JSONObject getJsonConfig() {
        TimedRecord state = getTimedRecord();
        // Reads the TimedRecord once and passes all four of its fields to
        // JsonUtils.buildStatsJson, so they come from the same record.
        return JsonUtils.buildStatsJson(state.getStateCode(), state.getFlags(), state.getTimestamp(), state.getDuration());
    }

    public static Object invokeCallback(CallContext callContext, List<Object> params) {
        // Param 0 is a String and param 1 a JSONObject; either may be null, since getArg lets null
        // through.
        callContext.dispatchCallback(BridgeBase.getArg(params, 0, String.class), BridgeBase.getArg(params, 1, JSONObject.class));
        return null;
    }

    public static String getCallName(CallContext callContext) {
        return callContext.getCallInfo().getName();
    }

    public static String getAppKey(CallContext callContext) {
        return callContext.getDispatcher().getAppKey();
    }

    public static String getDeviceId(CallContext callContext) {
        return callContext.getDispatcher().getDeviceId();
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public static long getLongConfig() {
        return getTimedRecord().getTimestamp();
    }

    public static String getToken(CallContext callContext) {
        return callContext.getDispatcher().getToken();
    }

    public static String getAdTypeName(List<Object> params) {
        // Param 0 must be an Integer code for ISAdQualityAdType.fromInt; the result is the
        // matching constant's name in lower case.
        return ISAdQualityAdType.fromInt(BridgeBase.getArg(params, 0, Integer.class)).name().toLowerCase();
    }

    public final Object triggerEvent(List<Object> params) {
        String eventName = BridgeBase.getArg(params, 0, String.class);
        // A missing or non-list second param becomes an empty list, so the event still dispatches
        // without params; the whole call is skipped when no AdNetworkInitializer is set.
        List<Object> eventParams = BridgeBase.getListArg(params, 1);
        AdNetworkInitializer networkInitializer = Environment.getInstance().getAdNetworkInitializer();
        if (networkInitializer != null) {
            networkInitializer.dispatchEvent(eventName, eventParams);
        }
        return null;
    }

    public static String getStoredValueName(CallContext callContext) {
        return callContext.getDispatcher().getPlacement();
    }

    public final Object registerCallback(final CallContext callContext, List<Object> params, final CallbackContext callbackContext) {
        final FunctionCall functionCall = BridgeBase.getArg(params, 0, FunctionCall.class);
        // A null first param registers nothing and leaves the CallContext's callback unchanged.
        if (functionCall != null) {
            callContext.setCallback(new JsonCallback() {
                @Override
                public final JSONObject invoke(String result, JSONObject jsonResult) {
                    List<Object> args = Arrays.asList(result, jsonResult);
                    // The two callback values go in as a fixed-size two-element list, and the
                    // FunctionCall's value is cast to JSONObject, so any other result type throws
                    // ClassCastException here.
                    return (JSONObject) functionCall.execute(callbackContext, callContext, args).getValue();
                }
            });
        }
        return null;
    }

    public static Object getStoredValue(List<Object> params) {
        String name = BridgeBase.getArg(params, 0, String.class);
        return SdkCore.getInstance().getSettings().getValue(name);
    }

    // Decodes an obfuscated string literal; the first four chars of the decoded buffer are the key block.
    private static String decryptString(String input, int offset) {
        char[] chars;
        if (input != null) {
            chars = input.toCharArray();
        } else {
            chars = null;
        }
        synchronized (KeyPrefixDecoder.lock) {
            char[] decoded = KeyPrefixDecoder.transform(STRING_KEY, chars, offset);
            // The first four decoded chars form the key block. Each later char at position i is
            // XORed with key char i % 4 and with (i - 4) times STRING_KEY, cut down to a char.
            // Only chars from position 4 onward are returned.
            KeyPrefixDecoder.index = 4;
            while (KeyPrefixDecoder.index < decoded.length) {
                KeyPrefixDecoder.key = KeyPrefixDecoder.index - 4;
                decoded[KeyPrefixDecoder.index] = (char) (decoded[KeyPrefixDecoder.index] ^ (decoded[KeyPrefixDecoder.index % 4] ^ (KeyPrefixDecoder.key * STRING_KEY)));
                KeyPrefixDecoder.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    public static BridgeMessage createBridgeMessage() {
        return new BridgeMessage();
    }

    public static JSONObject getArgsJson(CallContext callContext) {
        return callContext.getArgsJson();
    }

    public static Object dispatchKey(List<Object> params) {
        String message = BridgeBase.getArg(params, 0, String.class);
        // Logs the first param through DebugLog under a tag produced by decryptString.
        DebugLog.log(decryptString("", KeyEvent.keyCodeFromString("")).intern(), message);
        return null;
    }

    private static TimedRecord getTimedRecord() {
        // Shared source for getJsonConfig and getLongConfig.
        return TouchOverlayManager.getInstance().getState();
    }

    public static SessionState createSessionState() {
        return new SessionState();
    }

    public static JSONObject getSettingsJson() {
        return SdkCore.getInstance().getSettings().getJson();
    }

    public static boolean isSdkEnabled() {
        return SdkCore.getInstance().isEnabled();
    }

    public static double getDoubleValue() {
        return SdkCore.getInstance().getDoubleValue();
    }

    public static String getSettingsVersion() {
        return SdkCore.getInstance().getSettings().getVersion();
    }

    public static JSONObject getSettingsJsonData() {
        return SdkCore.getInstance().getSettings().getJsonData();
    }

    public static boolean isSdkReady() {
        return SdkCore.getInstance().isReady();
    }

    public static JSONObject getCoreJson() {
        // Returns what JsonUtils.copyJson produces from the core JSON, not the object SdkCore
        // holds.
        return JsonUtils.copyJson(SdkCore.getInstance().getJsonData());
    }
}
