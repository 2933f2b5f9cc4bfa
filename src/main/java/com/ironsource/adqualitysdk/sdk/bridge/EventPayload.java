/*
 * Keeps a set of string properties for an ad event and exposes them through one entry point,
 * invoke, which takes a method name and an argument list. invoke matches the name in two stages.
 * The first switch checks the name's hash code and then its exact text against a string built by
 * one of two decoders, which yields an action code. The second switch maps that code to a setter,
 * a getter or the JSON export. Every accessor also advances two static counters, flowIndex and
 * flowState, which all instances share and which stay between 0 and 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload extends BridgeBase implements BridgeHandler {
    /**
     * XOR constant folded, together with cipherXorLong and cipherXorInt, into every character that
     * decodeKeyed produces.
     */
    private static char cipherXorChar = '\uc163';
    /**
     * Shared counters advanced by each accessor and by invoke. Every update is a sum taken modulo
     * 128. Both start in range (1 and 0) and every increment is positive and below 128, so they
     * always stay between 0 and 127.
     */
    private static int flowIndex = 1;
    private static int flowState;
    /**
     * Mixed into decodeKeyed output along with cipherXorInt and cipherXorChar; the combined XOR is
     * evaluated as a long and then cut to a char.
     */
    private static long cipherXorLong;
    /**
     * Subtracted from every character in decodeShifted after the per-call shift is added, so the
     * net change per character is shift minus 65.
     */
    private static int shiftOffset = 65;
    private static int cipherXorInt;
    /**
     * Event properties, each written by one setter and read by one getter reached through invoke;
     * toJson exports nine of them and leaves out placement, adUnit and bundleId.
     */
    private String placement;
    private String adUnit;
    private String adapterName;
    private String appKey;
    private String deviceId;
    private String sessionId;
    private String sdkVersion;
    private String bundleId;
    private String networkName;
    private String requestId;
    private String provider;
    private String country;

    /**
     * Sets flowState to (flowIndex + 5) mod 128 before storing the value; with the initial
     * flowIndex of 1, flowState becomes 6.
     */
    private void setPlacement(String placement) {
        int next = flowIndex + 5;
        flowState = next % 128;
        int parity = next % 2;
        this.placement = placement;
        if (parity != 0) {
            int unused = 10 / 0;
        }
    }

    /**
     * Chains both counters: flowIndex becomes (flowState + 83) mod 128, and flowState is then
     * derived from that new value. From flowState 0 this gives flowIndex 83 and flowState (83 +
     * 125) mod 128 = 80.
     */
    private void setSessionId(String sessionId) {
        int next = flowIndex = (flowState + 83) % 128;
        this.sessionId = sessionId;
        flowState = (next + 125) % 128;
    }

    /**
     * Same two-step update as setSessionId with the roles swapped: flowState is derived from
     * flowIndex plus 101, then flowIndex from the new flowState plus 79.
     */
    private void setAdapterName(String adapterName) {
        int next = flowState = (flowIndex + 101) % 128;
        this.adapterName = adapterName;
        flowIndex = (next + 79) % 128;
    }

    /**
     * flowState is derived from flowIndex plus 53, then flowIndex from the new flowState plus 93;
     * from flowIndex 1 this gives flowState 54 and flowIndex 147 mod 128 = 19.
     */
    private void setSdkVersion(String sdkVersion) {
        int next = flowState = (flowIndex + 53) % 128;
        this.sdkVersion = sdkVersion;
        flowIndex = (next + 93) % 128;
    }

    /**
     * Only flowIndex changes here, to (flowState + 37) mod 128, before the stored version is
     * returned.
     */
    private String getSdkVersion() {
        int next = flowState + 37;
        flowIndex = next % 128;
        String value;
        if (next % 2 == 0) {
            value = this.sdkVersion;
            int unused = 39 / 0;
        } else {
            value = this.sdkVersion;
        }
        return value;
    }

    /**
     * flowState is read before the field is written, and flowIndex becomes (flowState + 83) mod
     * 128; flowState itself is left as it was.
     */
    private void setDeviceId(String deviceId) {
        int state = flowState;
        this.deviceId = deviceId;
        int next = state + 83;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * flowIndex becomes (flowState + 15) mod 128, then flowState becomes that value plus 125, mod
     * 128; from flowState 0 this gives flowIndex 15 and flowState 12.
     */
    private void setNetworkName(String networkName) {
        int next = flowIndex = (flowState + 15) % 128;
        this.networkName = networkName;
        flowState = (next + 125) % 128;
    }

    /**
     * The flowIndex value computed from flowState + 33 is reused as the base for the next
     * flowState. With flowState 0, flowIndex becomes 33 and flowState becomes (33 + 17) mod 128 =
     * 50.
     */
    private void setProvider(String provider) {
        int next = flowState + 33;
        int index = next % 128;
        flowIndex = index;
        int parity = next % 2;
        this.provider = provider;
        if (parity == 0) {
            throw null;
        }
        index += 17;
        flowState = index % 128;
    }

    /**
     * flowIndex becomes (flowState + 65) mod 128, with flowState read before the field is written;
     * flowState is not changed.
     */
    private void setRequestId(String requestId) {
        int state = flowState;
        this.requestId = requestId;
        int next = state + 65;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * flowState is derived from flowIndex plus 9, then flowIndex from the new flowState plus 111;
     * from flowIndex 1 this gives flowState 10 and flowIndex 121.
     */
    private String getRequestId() {
        int next = flowState = (flowIndex + 9) % 128;
        String value = this.requestId;
        flowIndex = (next + 111) % 128;
        return value;
    }

    /**
     * flowIndex becomes (flowState + 27) mod 128; the stored country is later exported by toJson
     * under JsonKeys.COUNTRY.
     */
    private void setCountry(String country) {
        int next = flowState + 27;
        flowIndex = next % 128;
        int parity = next % 2;
        this.country = country;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * flowState is read before the field, and flowIndex becomes (flowState + 109) mod 128; the
     * stored placement is returned through invoke only, since toJson does not include it.
     */
    private Object getPlacement() {
        int state = flowState;
        String value = this.placement;
        flowIndex = (state + 109) % 128;
        return value;
    }

    /**
     * flowState becomes (flowIndex + 73) mod 128 before the session id is returned.
     */
    private String getSessionId() {
        int next = flowIndex + 73;
        flowState = next % 128;
        String value;
        if (next % 2 != 0) {
            value = this.sessionId;
            int unused = 5 / 0;
        } else {
            value = this.sessionId;
        }
        return value;
    }

    /**
     * flowIndex becomes (flowState + 21) mod 128 before the adapter name is returned.
     */
    private String getAdapterName() {
        int next = flowState + 21;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.adapterName;
    }

    /**
     * flowIndex becomes (flowState + 67) mod 128 before the app key is returned.
     */
    private String getAppKey() {
        int next = flowState + 67;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.appKey;
    }

    /**
     * flowState becomes (flowIndex + 11) mod 128 while the app key is stored.
     */
    private void setAppKey(String appKey) {
        int next = flowIndex + 11;
        flowState = next % 128;
        int parity = next % 2;
        this.appKey = appKey;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * flowIndex becomes (flowState + 13) mod 128 before the device id is returned.
     */
    private String getDeviceId() {
        int next = flowState + 13;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.deviceId;
    }

    /**
     * Both counter writes target flowState, and both start from the flowIndex read on entry, so
     * the second value (flowIndex + 19) replaces the first (flowIndex + 105). flowIndex itself is
     * untouched. From flowIndex 1, flowState becomes 106 and then 20.
     */
    private String getNetworkName() {
        int index = flowIndex;
        int next = index + 105;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String value = this.networkName;
        index += 19;
        flowState = index % 128;
        if (index % 2 != 0) {
            int unused = 16 / 0;
        }
        return value;
    }

    /**
     * flowState becomes (flowIndex + 17) mod 128 before the provider is returned.
     */
    private String getProvider() {
        int next = flowIndex + 17;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.provider;
    }

    /**
     * Uses the same counter step as getProvider, flowState = (flowIndex + 17) mod 128; bundleId is
     * reachable only through invoke, because toJson leaves it out.
     */
    private Object getBundleId() {
        int index = flowIndex;
        String value = this.bundleId;
        flowState = (index + 17) % 128;
        return value;
    }

    /**
     * flowIndex is derived from flowState plus 57, then flowState from the new flowIndex plus 27;
     * from flowState 0 this gives flowIndex 57 and flowState 84.
     */
    private void setBundleId(String bundleId) {
        int next = flowIndex = (flowState + 57) % 128;
        this.bundleId = bundleId;
        int following = next + 27;
        flowState = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
    }

    /**
     * flowState is derived from flowIndex plus 51, then flowIndex from the new flowState plus 123;
     * from flowIndex 1 this gives flowState 52 and flowIndex 47.
     */
    private String getCountry() {
        int next = flowState = (flowIndex + 51) % 128;
        String value = this.country;
        int following = next + 123;
        flowIndex = following % 128;
        if (following % 2 == 0) {
            int unused = 16 / 0;
        }
        return value;
    }

    // Decodes a string by shifting each character, then rotating and optionally reversing the result.
    private static String decodeShifted(String encoded, int length, int rotation, boolean reverse, int shift) {
        // Characters are read from source only while the index is below length, so length must not
        // exceed the input's length.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The loop counter and the current character live in the static ShiftCipherState fields,
        // so the whole decode runs under that lock to keep concurrent calls from sharing a
        // counter.
        synchronized (ShiftCipherState.lock) {
            char[] result = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                int index = ShiftCipherState.index;
                if (index >= length) {
                    break;
                }
                ShiftCipherState.current = source[index];
                // Each output character is the input character plus shift minus shiftOffset,
                // wrapping at 16 bits as char arithmetic does; with shift 169, every character
                // moves up by 104.
                result[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                int position = ShiftCipherState.index;
                result[position] -= shiftOffset;
                ShiftCipherState.index = position + 1;
            }
            // Rotates left by rotation places: copy[rotation..] goes first, followed by
            // copy[0..rotation). For example, length 5 with rotation 2 turns "abcde" into "cdeab".
            // A rotation of 0 or less skips this step, and one larger than length makes arraycopy
            // throw.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                // A snapshot is needed because both arraycopy calls write into result while still
                // reading the order from before the rotation.
                System.arraycopy(result, 0, copy, 0, length);
                int tail = ShiftCipherState.rotation;
                System.arraycopy(copy, 0, result, length - tail, tail);
                int head = ShiftCipherState.rotation;
                System.arraycopy(copy, head, result, 0, length - head);
            }
            // Reversal runs after rotation, so the example above ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int index = ShiftCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    ShiftCipherState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    /**
     * Setters read element 0 of args as a String through BridgeBase.getArg and make invoke return
     * null. Getters return the stored value, and action 24 returns a fresh JSON export.
     */
    @Override
    public final Object invoke(String method, List<Object> args, CallContext ctx) {
        int index = flowIndex;
        // action starts at 17 and keeps that value when case 1243605525 matches, because that
        // branch breaks without assigning; that name therefore leads to getAdapterName.
        int action = 17;
        // flowState is set from flowIndex + 17 on every call before the name is examined.
        int next = index + 17;
        flowState = next % 128;
        if (next % 2 != 0) {
            method.hashCode();
            throw null;
        }
        // The method name must be non-null, since its hashCode drives this switch. A hash hit
        // whose text differs from the decoded candidate sets action to -1, which falls to default
        // and returns null.
        switch (method.hashCode()) {
            case -2118395364:
                if (method.equals(decodeKeyed("",
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 60829),
                        1763161011 - KeyEvent.getDeadChar(0, 0), "\0\0\0\0", "").intern())) {
                    // A match also moves flowState to (flowIndex + 91) mod 128 before action 7,
                    // getRequestId, runs, so that getter sees the advanced counter.
                    flowState = (flowIndex + 91) % 128;
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case -2061646392:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The nested ternary is a sign function that adds -1, 0 or 1 to the base
                    // value; the same pattern recurs below for timeouts, volumes and packed
                    // positions.
                    if (method.equals(decodeShifted("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11,
                            3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), false,
                            169 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1670022962:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeKeyed("",
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 355093533, "\0\0\0\0",
                            "").intern())) {
                        action = 20;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1616003519:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decodeShifted("",
                            14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            11 - ExpandableListView.getPackedPositionChild(0L), true,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 164).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1585083924:
                if (method.equals(decodeShifted("",
                        TextUtils.lastIndexOf("", '0') + 16, 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        false, AndroidCharacter.getMirror('0') + 120).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                if (method.equals(decodeShifted("",
                        11 - KeyEvent.normalizeMetaState(0), 7 - TextUtils.lastIndexOf("", '0', 0, 0), false,
                        163 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -1448564938:
                if (method.equals(decodeKeyed("",
                        (char) (KeyEvent.getDeadChar(0, 0) + 60618), -1 - android.os.Process.getGidForName(""),
                        "\0\0\0\0", "").intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132:
                if (method.equals(decodeShifted("",
                        14 - View.getDefaultSize(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7, false,
                        168 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    action = 22;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (method.equals(decodeKeyed("",
                        (char) (Color.argb(0, 0, 0, 0) + 35846), 115154348 - Drawable.resolveOpacity(0, 0), "\0\0\0\0",
                        "").intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1027873480:
                if (method.equals(decodeKeyed("",
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        ViewConfiguration.getJumpTapTimeout() >> 16, "\0\0\0\0", "").intern())) {
                    // The action depends on the parity of flowIndex + 75. An odd sum gives 69,
                    // which no case in the second switch handles, so invoke returns null. An even
                    // sum gives 10, which is setDeviceId.
                    int step = flowIndex + 75;
                    flowState = step % 128;
                    action = step % 2 != 0 ? 69 : 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                {
                    int length = 6 - TextUtils.getOffsetAfter("", 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float minVolume = AudioTrack.getMinVolume();
                    if (method.equals(decodeShifted("", length,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4, false,
                            171 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        action = 24;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -841872307:
                if (method.equals(decodeShifted("",
                        13 - TextUtils.indexOf("", ""), 13 - (ViewConfiguration.getTouchSlop() >> 8), false,
                        165 - (android.os.Process.myTid() >> 22)).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case -587837303:
                if (method.equals(decodeKeyed("",
                        (char) (KeyEvent.normalizeMetaState(0) + 23194), KeyEvent.normalizeMetaState(0), "\0\0\0\0",
                        "").intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -75693804:
                {
                    char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (method.equals(decodeKeyed("", seed,
                            -1633684941 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            "\0\0\0\0", "").intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 476302072:
                {
                    int length = TextUtils.lastIndexOf("", '0') + 15;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (!method.equals(decodeShifted("", length,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1, true,
                            166 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        action = -1;
                        break;
                    }
                    action = 23;
                    break;
                }
            case 684328276:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (method.equals(decodeKeyed("",
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.red(0), "\0\0\0\0",
                            "").intern())) {
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1014959530:
                if (!method.equals(decodeShifted("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 17, 9 - MotionEvent.axisFromString(""), true,
                        165 - TextUtils.indexOf("", "")).intern())) {
                    action = -1;
                    break;
                }
                action = 18;
                break;
            case 1076166944:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = 12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int rotation = Color.red(0) + 9;
                    float minVolume = AudioTrack.getMinVolume();
                    if (method.equals(decodeShifted("", length,
                            rotation, true, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 165).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1243605525:
                {
                    int length = 16 - Drawable.resolveOpacity(0, 0);
                    int rotation = View.MeasureSpec.getSize(0) + 1;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decodeShifted("",
                            length, rotation, true, 166 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        // No assignment here: action stays at its starting value of 17.
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1330288580:
                if (method.equals(decodeShifted("",
                        (android.os.Process.myTid() >> 22) + 10, 2 - Gravity.getAbsoluteGravity(0, 0), false,
                        165 - MotionEvent.axisFromString("")).intern())) {
                    // An odd flowIndex + 117 gives 25, which reaches default and returns null; an
                    // even sum gives 11, which is getDeviceId.
                    int step = flowIndex + 117;
                    flowState = step % 128;
                    action = step % 2 != 0 ? 25 : 11;
                    break;
                }
                action = -1;
                break;
            case 1390601082:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (method.equals(decodeKeyed("",
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            ExpandableListView.getPackedPositionType(0L), "\0\0\0\0", "")
                            .intern())) {
                        // A match advances flowIndex to (flowState + 67) mod 128 before setAppKey
                        // runs.
                        flowIndex = (flowState + 67) % 128;
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1799130848:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (method.equals(decodeKeyed("",
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 24021), android.os.Process.getGidForName("") + 1119893520, "\0\0\0\0",
                            "").intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1850298156:
                {
                    char seed = (char) (9008 - ExpandableListView.getPackedPositionType(0L));
                    float minVolume = AudioTrack.getMinVolume();
                    if (method.equals(decodeKeyed("",
                            seed, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 652129566, "\0\0\0\0",
                            "").intern())) {
                        // A match advances flowIndex to (flowState + 99) mod 128 before
                        // setProvider runs.
                        flowIndex = (flowState + 99) % 128;
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1951713542:
                {
                    int length = View.MeasureSpec.getMode(0) + 8;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeShifted("", length,
                            5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), false,
                            163 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        // A match advances flowIndex to (flowState + 29) mod 128 before getAppKey
                        // runs.
                        flowIndex = (flowState + 29) % 128;
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1984415776:
                {
                    int length = 7 - TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeShifted("", length,
                            3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true,
                            (ViewConfiguration.getTouchSlop() >> 8) + 160).intern())) {
                        // With this name, counter parity chooses between reading and writing: an
                        // odd flowIndex + 61 gives 1 (getNetworkName), and an even one gives 0
                        // (setNetworkName).
                        int step = flowIndex + 61;
                        flowState = step % 128;
                        if (step % 2 != 0) {
                            action = 1;
                            break;
                        }
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
            default:
                action = -1;
                break;
        }
        // Action codes pair up. Each even code from 0 to 22 sets a property, the odd code after it
        // reads the same property, and 24 exports JSON.
        switch (action) {
            case 0:
                // A setter's result is not returned: break leads to the final return null.
                setNetworkName(BridgeBase.getArg(args, 0, String.class));
                break;
            case 1:
                return getNetworkName();
            case 2:
                setCountry(BridgeBase.getArg(args, 0, String.class));
                break;
            case 3:
                return getCountry();
            case 4:
                setBundleId(BridgeBase.getArg(args, 0, String.class));
                break;
            case 5:
                return getBundleId();
            case 6:
                setRequestId(BridgeBase.getArg(args, 0, String.class));
                break;
            case 7:
                return getRequestId();
            case 8:
                setProvider(BridgeBase.getArg(args, 0, String.class));
                break;
            case 9:
                return getProvider();
            case 10:
                setDeviceId(BridgeBase.getArg(args, 0, String.class));
                break;
            case 11:
                return getDeviceId();
            case 12:
                setSdkVersion(BridgeBase.getArg(args, 0, String.class));
                break;
            case 13:
                return getSdkVersion();
            case 14:
                setAppKey(BridgeBase.getArg(args, 0, String.class));
                break;
            case 15:
                return getAppKey();
            case 16:
                setAdapterName(BridgeBase.getArg(args, 0, String.class));
                break;
            case 17:
                return getAdapterName();
            case 18:
                setSessionId(BridgeBase.getArg(args, 0, String.class));
                break;
            case 19:
                return getSessionId();
            case 20:
                setAdUnit(BridgeBase.getArg(args, 0, String.class));
                break;
            case 21:
                return getAdUnit();
            case 22:
                setPlacement(BridgeBase.getArg(args, 0, String.class));
                break;
            case 23:
                return getPlacement();
            case 24:
                return toJson();
            // Codes -1, 25 and 69 arrive here.
            default:
                break;
        }
        // Reached after any setter and after any unmatched name.
        return null;
    }

    // Decodes a string with a rolling four-character key stream.
    private static String decodeKeyed(String encoded, char seed, int offset, String key, String state) {
        // Indexes 0 to 3 of both the state and key arrays are read and written, so each must hold
        // at least four characters.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The position counter and last key are kept in static KeyedCipherState fields, so the
        // loop runs under its lock.
        synchronized (KeyedCipherState.lock) {
            char[] mix = stateChars.clone();
            char[] carry = keyChars.clone();
            // The seed is XORed into the first mix lane and offset is added to the third carry
            // lane. Different seed and offset pairs therefore produce different key streams from
            // the same key and state.
            mix[0] = (char) (seed ^ mix[0]);
            carry[2] += (char) offset;
            int length = source.length;
            char[] result = new char[length];
            KeyedCipherState.index = 0;
            while (true) {
                int index = KeyedCipherState.index;
                if (index >= length) {
                    return new String(result);
                }
                // Each step is a multiply-with-carry generator over four lanes. The key is (mix[i
                // mod 4] * 32718 + carry[(i+2) mod 4]) mod 65535. The quotient from the target
                // lane's product plus the same carry becomes the new carry, and the key replaces
                // mix at lane (i+3) mod 4. At i = 0, mix[0] and carry[2] are read and lane 3 is
                // written.
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                int product = mix[index % 4] * 32718;
                char carried = carry[carryIndex];
                char next = (char) ((product + carried) % 65535);
                KeyedCipherState.lastKey = next;
                carry[targetIndex] = (char) ((mix[targetIndex] * 32718 + carried) / 65535);
                mix[targetIndex] = next;
                int position = KeyedCipherState.index;
                // The output character is the key XOR the input character XOR the three static
                // constants; the char cast keeps the low 16 bits of the long result.
                result[position] = (char) (next ^ source[position] ^ cipherXorLong ^ cipherXorInt ^ cipherXorChar);
                KeyedCipherState.index = position + 1;
            }
        }
    }

    /**
     * flowIndex becomes (flowState + 31) mod 128 while the ad unit is stored; adUnit is reachable
     * only through invoke.
     */
    private void setAdUnit(String adUnit) {
        int next = flowState + 31;
        flowIndex = next % 128;
        int parity = next % 2;
        this.adUnit = adUnit;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Builds a new JSONObject from nine of the properties on each call; placement, adUnit and
     * bundleId are left out.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // putOpt skips null values, so properties never set are left out of the object rather
            // than written as JSON null.
            jSONObject.putOpt(JsonKeys.NETWORK_NAME, this.networkName);
            jSONObject.putOpt(JsonKeys.REQUEST_ID, this.requestId);
            jSONObject.putOpt(JsonKeys.COUNTRY, this.country);
            jSONObject.putOpt(JsonKeys.PROVIDER, this.provider);
            jSONObject.putOpt(JsonKeys.DEVICE_ID, this.deviceId);
            jSONObject.putOpt(JsonKeys.SDK_VERSION, this.sdkVersion);
            jSONObject.putOpt(JsonKeys.APP_KEY, this.appKey);
            jSONObject.putOpt(JsonKeys.ADAPTER_NAME, this.adapterName);
            jSONObject.putOpt(JsonKeys.SESSION_ID, this.sessionId);
        } catch (JSONException e) {
            // If putOpt throws, the partly filled object is returned and the counter below is not
            // advanced.
            return jSONObject;
        }
        // flowState becomes (flowIndex + 119) mod 128 only after every property has been added.
        flowState = (flowIndex + 119) % 128;
        return jSONObject;
    }

    /**
     * flowIndex becomes (flowState + 93) mod 128, and flowState is then derived from it plus 109.
     * From flowState 0 this gives flowIndex 93 and flowState 202 mod 128 = 74.
     */
    private Object getAdUnit() {
        int next = flowState + 93;
        int index = next % 128;
        flowIndex = index;
        String value;
        if (next % 2 == 0) {
            value = this.adUnit;
            int unused = 1 / 0;
        } else {
            value = this.adUnit;
        }
        index += 109;
        flowState = index % 128;
        return value;
    }
}
