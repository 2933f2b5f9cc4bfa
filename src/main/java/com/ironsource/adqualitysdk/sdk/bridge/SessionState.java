/*
 * Holds a small set of session fields (a string value, an extra string, a ratio, an active flag, a
 * flagged flag and a label) and exposes them to callers through invoke, which maps a method name
 * to a getter, setter or formatter. invoke narrows the name by its hash code, confirms it with
 * equals against a string produced by decodeChars or decodeString, and then runs the matching
 * accessor in a second switch. toJson nests the fields under one key of an outer object. buildTag
 * joins the extra string with decoded fragments and picks one fragment by the flagged state. Each
 * decoder holds its own lock while it works, because it keeps its loop index in static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionState extends BridgeBase implements BridgeHandler {
    private static int charKeyOffset;
    /**
     * charKey, charKeyOffset and charKeyMask are XORed into every character decodeChars produces,
     * so changing any of them changes every string it decodes.
     */
    private static long charKey = 2724306894333682191L;
    private static char charKeyMask;
    /**
     * decodeString copies its working characters from this table, using params[0] as the start and
     * params[1] as the count.
     */
    private static char[] charTable = {};
    private String value;
    /**
     * Starts as an empty string rather than null, so buildTag appends nothing for it until
     * setExtra is called.
     */
    private String extra = "";
    /**
     * Acts as a "not set" marker: toJson writes the ratio only when it is strictly greater than
     * -1.0, so 0.5 is written while -1.0 or -2.0 is left out.
     */
    private double ratio = -1.0d;
    private boolean active = false;
    private boolean flagged;
    private String label;

    private String getValue() {
        return this.value;
    }

    private String getExtra() {
        return this.extra;
    }

    public final void setRatio(Double ratio) {
        // Unboxes the argument, so a null Double throws NullPointerException here.
        this.ratio = ratio.doubleValue();
    }

    public final void setValue(String value) {
        this.value = value;
    }

    private void setExtra(String extra) {
        this.extra = extra;
    }

    private Double getRatio() {
        return Double.valueOf(this.ratio);
    }

    private void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    private boolean isActive() {
        return this.active;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    // Decodes an obfuscated string with a rolling multiply-carry keystream.
    private static String decodeChars(String data, char seed, int offset, String carryKey, String stateKey) {
        char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
        char[] carryChars = carryKey != null ? carryKey.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        // Both key arrays are cloned so the caller's strings are never touched and each call
        // starts from the same key state. The lock guards the static index and lastChar fields.
        // data, carryKey and stateKey must be non-null, and both keys need at least four chars,
        // since slots 0 to 3 are read.
        synchronized (CharDecoderState.lock) {
            char[] state = stateChars.clone();
            char[] carry = carryChars.clone();
            // The seed is XORed into the first state char and the offset is added to carry slot 2,
            // so the same data decodes differently for a different seed or offset.
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                int index = CharDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // Each step is a multiply-with-carry update over four rotating slots: state[index
                // % 4] times 32718 plus carry[(index + 2) % 4], reduced mod 65535, gives the mixed
                // char. Slot (index + 3) % 4 then receives the new carry and the mixed char, so
                // each output depends on all earlier steps.
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carryChar = carry[next];
                char mixed = (char) ((product + carryChar) % 65535);
                CharDecoderState.lastChar = mixed;
                carry[last] = (char) ((state[last] * 32718 + carryChar) / 65535);
                state[last] = mixed;
                int position = CharDecoderState.index;
                // The expression mixes the long charKey, so it is evaluated in long, and the casts
                // keep only the low 16 bits as the output char.
                result[position] = (char) (int) (mixed ^ dataChars[position] ^ charKey ^ charKeyOffset ^ charKeyMask);
                CharDecoderState.index = position + 1;
            }
        }
    }

    @Override
    public final Object invoke(String str, List<Object> args, CallContext callContext) {
        // Stays -1 when no name matches, which leads to the default branch and a null result.
        int match = -1;
        // The hash code only narrows the choice. The equals check in each case rejects a different
        // name that shares the hash, so such a name also ends at default.
        switch (str.hashCode()) {
            case -2010356102:
                if (str.equals(decodeString("", true,
                        new int[]{}).intern())) {
                    match = 12;
                    break;
                }
                break;
            case -1679773410:
                // The seed and offset arguments here and in the other decodeChars calls are
                // computed at run time from platform calls, so the compared name depends on what
                // those calls return.
                if (str.equals(decodeChars("",
                        (char) (21094 - TextUtils.indexOf("", '0')),
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                        "",
                        "").intern())) {
                    match = 8;
                    break;
                }
                break;
            case -1457409854:
                if (str.equals(decodeString("", false,
                        new int[]{}).intern())) {
                    match = 1;
                    break;
                }
                break;
            case -1033133001:
                if (str.equals(decodeString("", false,
                        new int[]{}).intern())) {
                    match = 4;
                    break;
                }
                break;
            case -869156349:
                if (str.equals(decodeString("", false,
                        new int[]{}).intern())) {
                    match = 13;
                    break;
                }
                break;
            case -303276684:
                if (str.equals(decodeChars("",
                        (char) KeyEvent.getDeadChar(0, 0),
                        -1 - ImageFormat.getBitsPerPixel(0),
                        "",
                        "").intern())) {
                    match = 3;
                    break;
                }
                break;
            case 91962794:
                if (str.equals(decodeChars("",
                        (char) (TextUtils.getTrimmedLength("") + 4734),
                        TextUtils.indexOf("", ""),
                        "",
                        "").intern())) {
                    match = 9;
                    break;
                }
                break;
            case 701278346:
                if (str.equals(decodeString("", true,
                        new int[]{}).intern())) {
                    match = 6;
                    break;
                }

                break;
            case 1006114614:
                if (str.equals(decodeChars("",
                        (char) (60920 - ImageFormat.getBitsPerPixel(0)),
                        ViewConfiguration.getLongPressTimeout() >> 16,
                        "",
                        "").intern())) {
                    match = 0;
                    break;
                }
                break;
            case 1009851624:
                if (str.equals(decodeString("", false,
                        new int[]{}).intern())) {
                    match = 2;
                    break;
                }
                break;
            case 1314266045:
                if (str.equals(decodeChars("",
                        (char) (AndroidCharacter.getMirror('0') - 48),
                        -1779616186 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "",
                        "").intern())) {
                    match = 10;
                    break;
                }
                break;
            case 1402845873: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeChars("",
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        TextUtils.getOffsetAfter("", 0) - 331698384,
                        "",
                        "").intern())) {
                    match = 11;
                    break;
                }
                break;
            }
            case 1641431166:
                if (str.equals(decodeString("", false,
                        new int[]{}).intern())) {
                    match = 7;
                    break;
                }
                break;
            case 1712841667:
                // A null mask makes decodeString skip its mask step and apply only the rotation,
                // reversal and shift.
                if (str.equals(decodeString(null, true,
                        new int[]{}).intern())) {
                    match = 5;
                    break;
                }
                break;
        }
        // Match numbers pair up: even numbers 0 to 10 are setters that read argument 0 with the
        // expected type, odd numbers 1 to 11 are the matching getters, 12 builds the tag and 13
        // returns the JSON. Setters other than 10 return null.
        switch (match) {
            case 0:
                setValue(getArg(args, 0, String.class));
                return null;
            case 1:
                return getValue();
            case 2:
                setExtra(getArg(args, 0, String.class));
                return null;
            case 3:
                return getExtra();
            case 4:
                setRatio(getArg(args, 0, Double.class));
                return null;
            case 5:
                return getRatio();
            case 6:
                setFlagged(getArg(args, 0, Boolean.class));
                return null;
            case 7:
                return isFlagged();
            case 8:
                setLabel(getArg(args, 0, String.class));
                return null;
            case 9:
                return getLabel();
            case 10:
                setActive(getArg(args, 0, Boolean.class));
                // falls through: returns the new active state
            case 11:
                return isActive();
            case 12:
                return buildTag();
            case 13:
                return toJson();
            default:
                return null;
        }
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeString(String mask, boolean reverse, int[] params) {
        // Any Throwable, including the checked exception getBytes can raise for an unknown
        // charset, is passed through unchanged by rethrow.
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecoderState.lock) {
                // params must hold at least four entries: the start in charTable, the length, the
                // shift and the rotation. start plus length must lie inside charTable or arraycopy
                // throws IndexOutOfBoundsException.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // The steps run in a fixed order (mask, rotation, reversal, shift), and each one
                // works on the output of the one before.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output is twice the input char, plus 1 where the mask byte is 1,
                        // minus the previous output, so the loop must run in order. For example,
                        // chars 5 then 7 with mask bytes 1 then 0 give 11, then 14 - 11 = 3. The
                        // mask needs at least length bytes.
                        if (maskBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        DecoderState.index = index + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places: with length 5 and rotation 2, "ABCDE"
                    // becomes "CDEAB". rotation must not exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (true) {
                        int index = DecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        DecoderState.index = index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char with char wraparound; for example 'D' (68)
                // with shift 3 becomes 'A' (65).
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (true) {
                        int index = DecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        DecoderState.index = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private boolean isFlagged() {
        return this.flagged;
    }

    private String buildTag() {
        String suffix;
        // The final fragment depends only on the flagged state; the extra string does not affect
        // which fragment is chosen.
        if (isFlagged()) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            suffix = decodeChars("",
                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (byte) KeyEvent.getModifierMetaStateMask() + 1,
                    "",
                    "").intern();
        } else {
            suffix = decodeString("", false, new int[]{}).intern();
        }
        // Passes a builder holding a decoded prefix followed by extra, a second decoded string and
        // the chosen suffix to a_2.k, and returns its result.
        return com.google.firebase.crashlytics.internal.model.a_2.k(new StringBuilder()
                        .append(decodeString("", false, new int[]{}).intern())
                        .append(this.extra),
                decodeChars("", (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 56484),
                        -1623982949 - TextUtils.getOffsetBefore("", 0), "", ""),
                suffix);
    }

    private String getLabel() {
        return this.label;
    }

    public final JSONObject toJson() {
        // The outer object is what callers receive; the inner one gathers the fields and is
        // attached under STATE only if it ends up with any entries.
        JSONObject obj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so a null value or label simply
            // does not appear.
            jsonObject.put(JsonKeys.VALUE, this.value);

            if (this.ratio > -1.0d) {
                jsonObject.put(JsonKeys.RATIO, this.ratio);
            }

            jsonObject.put(JsonKeys.LABEL, this.label);
        } catch (JSONException ignored) {

        }

        // The active flag alone never creates output: STATE is added only when value, ratio or
        // label was written, and otherwise an empty object is returned.
        if (jsonObject.length() > 0) {
            try {
                // Only true is written; a false active state is left out of the JSON.
                if (this.active) {
                    jsonObject.put(JsonKeys.ACTIVE, true);
                }

                obj.put(JsonKeys.STATE, jsonObject);
            } catch (JSONException ignored) {

            }
        }
        return obj;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
