/*
 * Expression node for indexed access of the form left[right]. The key is resolved first, then the
 * target. The target is dispatched by type: JSONObject uses a string key, JSONArray, List and
 * object arrays use a numeric index, and Map uses the raw key. An unsupported target type, or any
 * exception during lookup, is logged through ErrorLogger with the node's text and describe(), and
 * the result is a ScriptValue wrapping null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonAccessExpression extends PairExpression {
    private static int counterB = 1;
    private static int counterA;
    private static char[] encodedChars = {};

    public JsonAccessExpression(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    // Decodes an obfuscated string constant from the encoded character table.
    private static String decryptString(String input, boolean reverse, int[] offsets) {
        try {
            byte[] data = (byte[]) (input != null ? input.getBytes("") : input);
            synchronized (DecoderState.lock) {
                int startOffset = offsets[0];
                int length = offsets[1];
                int adjust = offsets[2];
                int mirrorOffset = offsets[3];
                char[] buffer = new char[length];
                System.arraycopy(JsonAccessExpression.encodedChars, startOffset, buffer, 0, length);
                if (data != null) {
                    char[] previous = new char[length];
                    char[] temp = new char[length];
                    DecoderState.position = 0;
                    int prev = 0;
                    while (DecoderState.position < length) {
                        if (data[DecoderState.position] == 1) {
                            temp[DecoderState.position] = (char) (((buffer[DecoderState.position] << 1) + 1) - prev);
                        } else {
                            temp[DecoderState.position] = (char) ((buffer[DecoderState.position] << 1) - prev);
                        }
                        previous[DecoderState.position] = temp[DecoderState.position];
                        DecoderState.position++;
                        prev = previous[DecoderState.position - 1];
                    }
                    buffer = previous;
                }
                if (mirrorOffset > 0) {
                    char[] mirrored = new char[length];
                    System.arraycopy(buffer, 0, mirrored, 0, length);
                    System.arraycopy(mirrored, 0, buffer, length - mirrorOffset, mirrorOffset);
                    System.arraycopy(mirrored, mirrorOffset, buffer, 0, length - mirrorOffset);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.position = 0;
                    while (DecoderState.position < length) {
                        reversed[DecoderState.position] = buffer[(length - DecoderState.position) - 1];
                        DecoderState.position++;
                    }
                    buffer = reversed;
                }
                if (adjust > 0) {
                    DecoderState.position = 0;
                    while (DecoderState.position < length) {
                        buffer[DecoderState.position] = (char) (buffer[DecoderState.position] - offsets[2]);
                        DecoderState.position++;
                    }
                }
                return new String(buffer);
            }
        } catch (Throwable sneaky) {
            throw sneakyThrow(sneaky);
        }
    }

    public final ScriptValue evaluate(CallbackContext context, CallContext callContext) {
        // The key is resolved before the target and outside the try block, so an exception while
        // resolving the key propagates to the caller instead of being logged.
        ScriptValue keyResult = this.getRight().resolve(context, callContext);
        try {
            Object value = this.getLeft().resolve(context, callContext).getValue();
            if (value instanceof JSONObject) {
                // A key that is not a String throws ClassCastException, which is caught and
                // logged. opt returns null for a missing key.
                ScriptValue scriptValue = new ScriptValue(((JSONObject) value).opt((String) keyResult.getValue()));
                counterA = (counterB + 11) % 128;
                return scriptValue;
            }
            if (value instanceof JSONArray) {
                // The index comes from Number.intValue, so 2.7 becomes index 2. JSONArray.opt
                // returns null when the index is out of range.
                return new ScriptValue(((JSONArray) value).opt(keyResult.asNumber().intValue()));
            }
            if (value instanceof Map) {
                // Map lookup uses the key object exactly as resolved, with no conversion, and a
                // missing key yields null.
                return new ScriptValue(((Map) value).get(keyResult.getValue()));
            }
            if (value instanceof List) {
                // Unlike JSONArray, List.get throws for a bad index, and that exception is logged
                // before null is returned.
                return new ScriptValue(((List) value).get(keyResult.asNumber().intValue()));
            }
            // Only reference arrays fit the Object[] cast. A primitive array throws
            // ClassCastException, which is logged like any other failure.
            if (value.getClass().isArray()) {
                return new ScriptValue(((Object[]) value)[keyResult.asNumber().intValue()]);
            }
            // An unsupported target type is logged without an exception and falls through to the
            // null result. A null target fails earlier at getClass and is caught below.
            String errorMsg = decryptString("", true, new int[0]).intern() + this + this.describe() +
                    decryptString("", true, new int[0]).intern() + value;
            ErrorLogger.log(callContext.getLogger(), errorMsg, null);
        } catch (Exception e) {
            String errorMsg = decryptString("", true, new int[0]).intern() + this + this.describe();
            ErrorLogger.log(callContext.getLogger(), errorMsg, e);
        }
        // Every failure path ends here with a ScriptValue that wraps null.
        ScriptValue emptyResult = new ScriptValue(null);
        counterB = (counterA + 77) % 128;
        return emptyResult;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
