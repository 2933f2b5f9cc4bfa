package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayExpression extends Expression {

    private Expression[] items;

    private static int stateA;
    private static int tempIndex = 1;
    private static int stateB;

    private static char salt = '\ud436';
    private static long seed;

    public ArrayExpression(List<Expression> items, Token token) {
        super(token);
        this.items = new Expression[items.size()];
        items.toArray(this.items);
    }

    private static String decryptText(String cipherText, char key1, int key2, String carryText, String keyText) {
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] carryChars = carryText != null ? carryText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;

        synchronized (CharDecoderState.lock) {
            char[] keyStream1 = keyChars.clone();
            char[] keyStream2 = carryChars.clone();

            keyStream1[0] = (char) (keyStream1[0] ^ key1);
            keyStream2[2] += key2;

            int length = cipherChars.length;
            char[] output = new char[length];
            CharDecoderState.index = 0;

            while (CharDecoderState.index < length) {
                int index = CharDecoderState.index % 4;
                int nextIndex1 = (index + 2) % 4;
                int nextIndex2 = (index + 3) % 4;

                int mixA = (keyStream1[index] * 32718 + keyStream2[nextIndex1]) % 65535;
                int mixB = (keyStream1[nextIndex2] * 32718 + keyStream2[nextIndex1]) / 65535;

                CharDecoderState.last = (char) mixA;
                keyStream2[nextIndex2] = (char) mixB;
                keyStream1[nextIndex2] = CharDecoderState.last;

                output[CharDecoderState.index] = (char) (cipherChars[CharDecoderState.index] ^ CharDecoderState.last ^ seed ^ stateA ^ salt);
                CharDecoderState.index++;
            }

            return new String(output);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            tempIndex = (stateB + 79) % 128;
            return true;
        }
        if (obj != null && ArrayExpression.class == obj.getClass()) {
            ArrayExpression expression = (ArrayExpression) obj;
            return Arrays.equals(this.items, expression.items);
        }
        stateB = (tempIndex + 89) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int check = stateB + 63;
        tempIndex = check % 128;
        if (check % 2 == 0) {
            Arrays.hashCode(this.items);
            throw null;
        }
        int hash = Arrays.hashCode(this.items);
        int next = tempIndex + 101;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hash;
    }

    @Override
    public final String toString() {
        String result = decryptText("", (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 38648), 164477188 - View.MeasureSpec.getMode(0), "\u0000\u0000\u0000\u0000", "").intern();
        String exprString = concat(this.items);
        String suffix = decryptText("", (char) (ExpandableListView.getPackedPositionGroup(0L) + 21002), 2005355345 - View.resolveSize(0, 0), "\u0000\u0000\u0000\u0000", "");
        String text = com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder(result).append(exprString), suffix);
        int check = tempIndex + 11;
        stateB = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final ScriptValue evaluate(CallbackContext scope, CallContext context) {
        ArrayList<Object> values = new ArrayList<>();
        Expression[] expressions = this.items;
        int length = expressions.length;
        int i = 0;

        while (i < length) {
            int check = stateB + 33;
            tempIndex = check % 128;
            if (check % 2 == 0) {
                values.add(expressions[i].resolve(scope, context).getValue());
                i += 110;
            } else {
                values.add(expressions[i].resolve(scope, context).getValue());
                i++;
            }

            tempIndex = (stateB + 81) % 128;
        }

        return new ScriptValue(values);
    }


}
