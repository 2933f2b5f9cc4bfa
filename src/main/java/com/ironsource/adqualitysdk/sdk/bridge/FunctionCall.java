package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionCall {

    private Node handler;
    private String name;
    private String[] paramNames;

    private static int counter = 1;
    private static int stateIndex;
    private static char xorKey = '\u0005';
    private static char[] charTable = {};

    public FunctionCall(String tag, String js, JSONObject function) {
        this.name = StringCodec.decode(js);
        List paramNameList = JsonUtils.toList(
                function.optJSONArray(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 4, (byte) (59 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern()),
                new JsonUtils.JsonArrayItemReader() {
                    @Override
                    public final Object readItem(JSONArray array, int index) {
                        return StringCodec.decode(array.optString(index));
                    }
                });
        this.paramNames = new String[paramNameList.size()];
        paramNameList.toArray(this.paramNames);
        try {
            List<Node> statements = StatementParser.parse(tag, js, function.optString(decodeString(3 - TextUtils.indexOf("", '0', 0, 0), (byte) (69 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern()));
            this.handler = new ResolverBuilder(tag, js).build(statements);
        } catch (Throwable t) {
            ErrorLogger.log(tag, (decodeString(21 - Color.argb(0, 0, 0, 0), (byte) (8 - TextUtils.getCapsMode("", 0, 0)), "").intern()) + this.name, t);
        }
    }

    private static String decodeString(int length, byte key, String encryptedStr) {
        char[] encryptedChars;
        encryptedChars = encryptedStr != null ? encryptedStr.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] cipher = charTable;
            char n = xorKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (encryptedChars[length] - key);
            }
            if (length > 1) {
                DecodeState.index = 0;

                while (DecodeState.index < length) {
                    char c1 = encryptedChars[DecodeState.index];
                    char c2 = encryptedChars[DecodeState.index + 1];
                    DecodeState.charA = c1;
                    DecodeState.charB = c2;

                    if (c1 == c2) {
                        char decodedA = (char) (c1 - key);
                        char decodedB = (char) (c2 - key);
                        output[DecodeState.index] = decodedA;
                        output[DecodeState.index + 1] = decodedB;
                    } else {
                        // calculate row/col
                        DecodeState.rowA = c1 / n;
                        DecodeState.colA = c1 % n;
                        DecodeState.rowB = c2 / n;
                        DecodeState.colB = c2 % n;

                        int indexA, indexB;

                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.rowA, n, 1, n);
                            DecodeState.rowB = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.rowB, n, 1, n);
                            indexA = DecodeState.rowA * n + DecodeState.colA;
                            indexB = DecodeState.rowB * n + DecodeState.colB;
                            output[DecodeState.index] = cipher[indexA];
                            output[DecodeState.index + 1] = cipher[indexB];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.colA, n, 1, n);
                            DecodeState.colB = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.colB, n, 1, n);
                            indexA = DecodeState.rowA * n + DecodeState.colA;
                            indexB = DecodeState.rowB * n + DecodeState.colB;
                            output[DecodeState.index] = cipher[indexA];
                            output[DecodeState.index + 1] = cipher[indexB];
                        } else {
                            indexA = DecodeState.rowA * n + DecodeState.colB;
                            indexB = DecodeState.rowB * n + DecodeState.colA;
                            output[DecodeState.index] = cipher[indexA];
                            output[DecodeState.index + 1] = cipher[indexB];
                        }
                    }

                    DecodeState.index += 2;
                }
            }

            return new String(output);
        }
    }

    public final String getName() {
        int i = counter + 13;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.name;
    }

    public final ScriptValue execute(CallbackContext root, CallContext context, List<Object> values) {
        Map<String, Object> arguments = this.bindArguments(context, values, Arrays.asList(this.paramNames));
        CallbackContext scope = new CallbackContext(arguments, root.getContext());
        if (this.handler != null) {
            int i = counter + 93;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                this.handler.evaluate(scope, context);
                throw null;
            }
            return this.handler.evaluate(scope, context);
        } else {
            ErrorLogger.log(context.getTag(), new StringBuilder(decodeString(TextUtils.indexOf("", "") + 7, (byte) (101 - ExpandableListView.getPackedPositionGroup(0L)), "").intern()).append(this.name).append(decodeString(14 - View.resolveSizeAndState(0, 0, 0), (byte) (58 - TextUtils.lastIndexOf("", '0', 0)), "").intern()).toString(), (Throwable) null);
            stateIndex = (counter + 57) % 128;
            return null;
        }
    }

    private Map<String, Object> bindArguments(CallContext context, List<Object> values, List<String> paramNames) {
        int valuesSize = values.size();
        int paramNamesSize = paramNames.size();
        if (valuesSize != paramNamesSize) {
            ErrorLogger.log(context.getTag(), this.name + decodeString(17 + TextUtils.indexOf("", ""), (byte) (View.combineMeasuredStates(0, 0) + 66), "").intern() + paramNames.size() + decodeString(23 - ImageFormat.getBitsPerPixel(0), (byte) (TextUtils.lastIndexOf("", '0') + 120), "").intern() + values.size(), (Throwable) null);
            int check = stateIndex + 107;
            counter = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return null;
        } else {
            HashMap<String, Object> bindings = new HashMap<>();

            for (int i = 0; i < values.size(); ++i) {
                bindings.put(paramNames.get(i), values.get(i));
                stateIndex = (counter + 71) % 128;
            }

            return bindings;
        }
    }
}
