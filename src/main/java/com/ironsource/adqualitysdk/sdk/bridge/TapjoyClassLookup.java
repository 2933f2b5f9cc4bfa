/*
 * Exposes selected Tapjoy objects to a generic bridge. findClass turns a name into one Tapjoy
 * class, getFunctions returns a name-to-function map whose entries forward to the public static
 * accessors, and getSdkVersion reports the library version. Each public accessor hands off to
 * exactly one private reader, which calls the matching getter or setter on a TJPlacement,
 * TJPlacementData or TJSplitWebView. Every lookup name is built at run time by decryptKeyedString
 * or decryptRotatedString, which read the static key fields and lock a helper object while they
 * use its static cursor fields. The public and private accessors also rewrite the static counters
 * stateCounter and stateIndex, each derived from the other plus a constant, modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of AdProvider that overrides findClass, getFunctions and getSdkVersion and holds no
 * instance fields of its own, so everything it does rests on static members shared by all
 * instances.
 */
public final class TapjoyClassLookup extends AdProvider {
    /**
     * XORed into every char that decryptKeyedString produces, together with longKey and keyMask.
     */
    private static char charKey;
    /**
     * Rewritten by the accessors as (stateIndex + constant) % 128. The operands stay non-negative,
     * so after its first update the value is always in 0..127. stateIndex follows the same rule
     * with the roles swapped.
     */
    private static int stateCounter;
    private static int stateIndex;
    private static int keyMask;
    /**
     * Declared long, so the XOR in decryptKeyedString widens to long before the cast back to char
     * keeps only the low 16 bits.
     */
    private static long longKey;
    /**
     * Subtracted from every char in decryptRotatedString after the caller's offset is added, so
     * the net shift per char is offset minus baseOffset.
     */
    private static int baseOffset;

    static {
        // Runs once during class initialization, before any static method or constructor can read
        // these fields.
        charKey = '\u9df3';
        stateCounter = 1;
        baseOffset = 42;
        longKey = 0L;
        keyMask = 0;
        stateIndex = 0;
    }

    /**
     * Passes the key to AdProvider unchanged and does no other setup.
     */
    public TapjoyClassLookup(String providerKey) {
        super(providerKey);
    }

    /**
     * Installs the listener on the placement through setVideoListener. The getFunctions entry that
     * reaches this method passes list elements 0 and 1 as the placement and the listener.
     */
    public static void attachVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        stateIndex = (stateCounter + 101) % 128;
        setVideoListener(placement, listener);
        int counter = stateCounter + 21;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns whatever readVideoListener gets from TJPlacement.getVideoListener for this
     * placement.
     */
    public static TJPlacementVideoListener getPlacementVideoListener(TJPlacement placement) {
        stateIndex = (stateCounter + 35) % 128;
        TJPlacementVideoListener listener = readVideoListener(placement);
        int counter = stateCounter + 19;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            int failure = 81 / 0;
        }
        return listener;
    }

    /**
     * Returns the name that readPlacementName gets from the TJPlacement itself, which is separate
     * from getDataPlacementName, which reads a TJPlacementData.
     */
    public static String getPlacementName(TJPlacement placement) {
        stateCounter = (stateIndex + 63) % 128;
        String name = readPlacementName(placement);
        int counter = stateIndex + 33;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return name;
    }

    /**
     * Gets the URL through readUrl, which calls TJPlacementData.getUrl.
     */
    public static String getPlacementUrl(TJPlacementData data) {
        int counter = stateIndex + 59;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            readUrl(data);
            throw null;
        }
        return readUrl(data);
    }

    /**
     * Returns the listener currently registered on the placement, read through
     * readPlacementListener.
     */
    public static TJPlacementListener getPlacementListener(TJPlacement placement) {
        stateIndex = (stateCounter + 23) % 128;
        TJPlacementListener listener = readPlacementListener(placement);
        stateCounter = (stateIndex + 83) % 128;
        return listener;
    }

    /**
     * Returns the HTTP response text that readHttpResponse reads from the placement data.
     */
    public static String getHttpResponse(TJPlacementData data) {
        stateCounter = (stateIndex + 123) % 128;
        String response = readHttpResponse(data);
        stateCounter = (stateIndex + 29) % 128;
        return response;
    }

    /**
     * Gets the last URL recorded by the split web view, through readLastUrl.
     */
    public static String getLastUrl(TJSplitWebView view) {
        stateIndex = (stateCounter + 31) % 128;
        String lastUrl = readLastUrl(view);
        stateCounter = (stateIndex + 73) % 128;
        return lastUrl;
    }

    /**
     * Reads the placement name stored in the TJPlacementData through readDataPlacementName.
     */
    public static String getDataPlacementName(TJPlacementData data) {
        stateCounter = (stateIndex + 89) % 128;
        String name = readDataPlacementName(data);
        int counter = stateCounter + 49;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return name;
    }

    // Maps an encoded lookup name to the matching Tapjoy class, or null when none matches.
    @Override
    public final Class findClass(String className) {
        // Starts at 11 because case 1504750787 breaks on a match without assigning, so that name
        // leaves 11 in place and resolves to TJWebView. Every other case assigns its own index or
        // -1.
        int match = 11;
        // The hash switch narrows the input to at most one candidate cheaply. The equals call then
        // confirms it, since different strings can share a hash code. A hash hit whose equals
        // fails sets -1, which ends in null.
        switch (className.hashCode()) {
            case -1983375197: {
                float maxVolume = AudioTrack.getMaxVolume();
                // The expected name is decoded fresh on each call from arguments built out of
                // platform calls. The comparison is by content, so intern only affects which
                // String instance is built, not the result.
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        13 - (ViewConfiguration.getScrollDefaultDelay() >> 16), false, 142 - Color.alpha(0))
                        .intern())) {
                    match = 22;
                    break;
                }
                match = -1;
                break;
            }
            case -1687314074: {
                // This case sets its index before comparing and overwrites it with -1 only when
                // the names differ, which gives the same outcome as the cases that assign after
                // the check.
                match = 8;
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 10915),
                        1022677060 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "\0\0\0\0", "").intern())) {
                    break;
                }
                match = -1;
                break;
            }
            case -1640254126: {
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 17, 10 - TextUtils.indexOf("", "", 0), false,
                        144 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int counter = stateIndex + 107;
                    stateCounter = counter % 128;
                    if (counter % 2 == 0) {
                        match = 4;
                        break;
                    }
                    match = 2;
                    break;
                }
                match = -1;
                break;
            }
            case -1628534628: {
                if (!className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (ViewConfiguration.getEdgeSlop() >> 16), Drawable.resolveOpacity(0, 0) - 435934111,
                        "\0\0\0\0", "").intern())) {
                    match = -1;
                    break;
                }
                match = 9;
                break;
            }
            case -1429063965: {
                if (!className.equals(TapjoyClassLookup.decryptRotatedString("",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 19, 6 - KeyEvent.keyCodeFromString(""), true,
                        View.resolveSize(0, 0) + 142).intern())) {
                    match = -1;
                    break;
                }
                match = 14;
                break;
            }
            case -1414965228: {
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (37242 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        TextUtils.getTrimmedLength("") - 1170841540, "\0\0\0\0", "").intern())) {
                    match = 5;
                    break;
                }
                match = -1;
                break;
            }
            case -1147119309: {
                if (!className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), View.combineMeasuredStates(0, 0),
                        "\0\0\0\0", "").intern())) {
                    match = -1;
                    break;
                }
                match = 12;
                break;
            }
            case -872754855: {
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 48261),
                        KeyEvent.normalizeMetaState(0) - 420609264, "\0\0\0\0", "").intern())) {
                    stateCounter = (stateIndex + 51) % 128;
                    match = 4;
                    break;
                }
                match = -1;
                break;
            }
            case -721136035: {
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        8 - (ViewConfiguration.getEdgeSlop() >> 16), KeyEvent.getDeadChar(0, 0) + 8, true,
                        TextUtils.indexOf("", '0') + 135).intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            }
            case -668579974: {
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        View.getDefaultSize(0, 0) + 31, Drawable.resolveOpacity(0, 0) + 5, false,
                        139 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    stateCounter = (stateIndex + 7) % 128;
                    match = 10;
                    break;
                }
                match = -1;
                break;
            }
            case -593336436: {
                char seed = (char) Color.green(0);
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        seed, 1888204383 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "\0\0\0\0",
                        "").intern())) {
                    match = 23;
                    break;
                }
                match = -1;
                break;
            }
            case -217417742: {
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (android.os.Process.myTid() >> 22) + 2096191931, "\0\0\0\0", "").intern())) {
                    match = 6;
                    break;
                }
                match = -1;
                break;
            }
            case 178410181: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 390323591, "\0\0\0\0", "").intern())) {
                    stateCounter = (stateIndex + 97) % 128;
                    match = 25;
                    break;
                }
                match = -1;
                break;
            }
            case 206635148: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (18772 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        ViewConfiguration.getLongPressTimeout() >> 16, "\0\0\0\0", "").intern())) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            }
            case 268330895: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 26671),
                        android.os.Process.myTid() >> 22, "\0\0\0\0", "").intern())) {
                    stateCounter = (stateIndex + 67) % 128;
                    match = 19;
                    break;
                }
                match = -1;
                break;
            }
            case 327820672: {
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (ViewConfiguration.getTapTimeout() >> 16), android.os.Process.myPid() >> 22,
                        "\0\0\0\0", "").intern())) {
                    int counter = stateCounter + 93;
                    stateIndex = counter % 128;
                    match = counter % 2 != 0 ? 120 : 18;
                    break;
                }
                match = -1;
                break;
            }
            case 705136807: {
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        10 - TextUtils.getCapsMode("", 0, 0), -(byte) KeyEvent.getModifierMetaStateMask(), true,
                        142 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    match = 20;
                    break;
                }
                match = -1;
                break;
            }
            case 741045788: {
                char seed = (char) (60731 - Color.blue(0));
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        seed, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 927345054, "\0\0\0\0",
                        "").intern())) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            }
            case 832039888: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) - 1472367705, "\0\0\0\0", "").intern())) {
                    stateIndex = (stateCounter + 111) % 128;
                    match = 16;
                    break;
                }
                match = -1;
                break;
            }
            case 906946425: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        15 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), false,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 141).intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            }
            case 1317517621: {
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        MotionEvent.axisFromString("") + 15, 9 - Color.argb(0, 0, 0, 0), false,
                        140 - View.MeasureSpec.getSize(0)).intern())) {
                    match = 24;
                    break;
                }
                match = -1;
                break;
            }
            case 1504750787: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9,
                        50 - AndroidCharacter.getMirror('0'), true,
                        136 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    break;
                }
                match = -1;
                break;
            }
            case 1519750415: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11,
                        1 - android.os.Process.getGidForName(""), false, Gravity.getAbsoluteGravity(0, 0) + 140)
                        .intern())) {
                    match = 21;
                    break;
                }
                match = -1;
                break;
            }
            case 1815593736: {
                if (className.equals(TapjoyClassLookup.decryptKeyedString("", (char) TextUtils.getTrimmedLength(""),
                        TextUtils.lastIndexOf("", '0', 0) + 660015916, "\0\0\0\0", "").intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            }
            case 1891461874: {
                if (className.equals(TapjoyClassLookup.decryptKeyedString("",
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0), -1020690300 - TextUtils.indexOf("", ""),
                        "\0\0\0\0", "").intern())) {
                    match = 17;
                    break;
                }
                match = -1;
                break;
            }
            case 2041573826: {
                int keyLength = Color.rgb(0, 0, 0) + 16777244;
                int keyRotation = Color.alpha(0) + 2;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(TapjoyClassLookup.decryptRotatedString("",
                        keyLength, keyRotation, false,
                        143 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    match = 3;
                    break;
                }
                match = -1;
                break;
            }
            // A hash that matches no case cannot equal any of the decoded names, so the method
            // skips decoding and gives null.
            default: {
                match = -1;
                break;
            }
        }
        // Maps the index to a class. Several indices share a class, for example 0 and 1 both give
        // TJAdUnitActivity, so two different names can resolve to the same class.
        switch (match) {
            case 0:
            case 1: {
                return TJAdUnitActivity.class;
            }
            case 2:
            case 3: {
                return TJContentActivity.class;
            }
            case 4: {
                return TJPlacementData.class;
            }
            case 5:
            case 6: {
                return ActionHandler.class;
            }
            case 7:
            case 8: {
                return Browser.class;
            }
            case 9:
            case 10: {
                return MraidView.class;
            }
            case 11:
            case 12: {
                return TJWebView.class;
            }
            case 13: {
                return TJAdUnit.class;
            }
            case 14: {
                return TJPlacementListener.class;
            }
            case 15: {
                return TJVideoListener.class;
            }
            case 16: {
                // Nested listener types of TJAdUnit are returned as their own Class objects,
                // separate from TJAdUnit at index 13.
                return TJAdUnit.TJAdUnitWebViewListener.class;
            }
            case 17: {
                return TJAdUnit.TJAdUnitVideoListener.class;
            }
            case 18: {
                return TJPlacementVideoListener.class;
            }
            case 19: {
                return TJAdUnitJSBridge.class;
            }
            case 20: {
                return TJCurrency.class;
            }
            case 21: {
                return TJPlacement.class;
            }
            case 22: {
                return TJActionRequest.class;
            }
            case 23: {
                return TJAwardCurrencyListener.class;
            }
            case 24:
            case 25: {
                return TJSplitWebView.class;
            }
            // Covers -1 and any index with no case here, so an unknown name gives null rather than
            // an exception.
            default: {
                return null;
            }
        }
    }

    // Decodes a string with a keyed stream; the output has the length of the encoded text.
    private static String decryptKeyedString(String encoded, char keySeed, int seedOffset, String seedText,
            String keyText) {
        // A null argument gives a null array. For keyText or seedText the clone below then throws
        // NullPointerException. For encoded the length read throws.
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // KeyedCipher.index and KeyedCipher.current are static and shared by all callers. Without
        // the lock, two threads would advance the same cursor and write into each other's output.
        synchronized (KeyedCipher.lock) {
            // The key and seed arrays must each hold at least four chars, because every slot index
            // below is taken modulo 4 and carry[2] is written before the loop.
            char[] state = (char[]) key.clone();
            char[] carry = (char[]) seed.clone();
            // keySeed is mixed into the first state slot and seedOffset is added to carry[2]. Both
            // casts wrap modulo 65536.
            state[0] = (char) (keySeed ^ state[0]);
            carry[2] += (char) seedOffset;
            int length = input.length;
            char[] output = new char[length];
            KeyedCipher.index = 0;
            while (true) {
                int position = KeyedCipher.index;
                if (position >= length) {
                    return new String(output);
                }
                // Slot pattern: position 0 reads state[0] and carry[2] and writes slot 3, and
                // position 1 reads state[1] and carry[3] and writes slot 0. So the carry written
                // at one step is read at the next, and a written state slot is read three steps
                // later.
                int nextSlot = (position + 2) % 4;
                int lastSlot = (position + 3) % 4;
                // The largest product is 65535 * 32718 = 2,144,174,130. Adding a carry of at most
                // 65535 gives 2,144,239,665, still below Integer.MAX_VALUE (2,147,483,647), so
                // this int arithmetic never overflows.
                int product = state[position % 4] * 32718;
                char carryChar = carry[nextSlot];
                // The remainder modulo 65535 keeps each stream value in 0..65534. It becomes both
                // the next state entry and the mask for this position.
                char value = (char) ((product + carryChar) % 65535);
                KeyedCipher.current = value;
                // The new carry is the quotient part of the same kind of sum. It must be computed
                // from the old state[lastSlot] before the next line overwrites that slot, or the
                // carry would come from the fresh value.
                carry[lastSlot] = (char) ((state[lastSlot] * 32718 + carryChar) / 65535);
                state[lastSlot] = value;
                int outputIndex = KeyedCipher.index;
                // Output position i depends only on input char i and the stream value at step i,
                // so the input is decoded in one forward pass with no lookahead.
                output[outputIndex] = (char) (int) (value ^ input[outputIndex] ^ longKey ^ keyMask ^ charKey);
                KeyedCipher.index = outputIndex + 1;
            }
        }
    }

    // Decodes a string by shifting each char, then optionally rotating and reversing the result.
    private static String decryptRotatedString(String encoded, int length, int rotation, boolean reverse,
            int offset) {
        // A null encoded string gives a null array, and the first read inside the loop throws
        // NullPointerException whenever length is above zero.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // The lock guards the shared static ByteCipher cursor the same way KeyedCipher.lock does
        // in decryptKeyedString.
        synchronized (ByteCipher.lock) {
            // The output size comes from the length parameter, not from encoded. The input must
            // hold at least length chars or input[position] throws ArrayIndexOutOfBoundsException,
            // and any extra chars are ignored.
            char[] output = new char[length];
            ByteCipher.index = 0;
            while (true) {
                int position = ByteCipher.index;
                if (position >= length) {
                    break;
                }
                ByteCipher.current = input[position];
                // Each char becomes input + offset - baseOffset. The char cast wraps the result
                // modulo 65536, so a negative net shift folds into the upper range instead of
                // failing.
                output[ByteCipher.index] = (char) (ByteCipher.current + offset);
                int current = ByteCipher.index;
                output[current] -= baseOffset;
                ByteCipher.index = current + 1;
            }
            // Rotates left by rotation places: for "abcde" with rotation 2, the tail slots 3..4
            // get "ab" and slots 0..2 get "cde", giving "cdeab". A rotation above length makes
            // arraycopy throw. Zero or a negative rotation skips this block.
            if (rotation > 0) {
                ByteCipher.shift = rotation;
                // A copy is taken because both arraycopy calls would otherwise read from the array
                // they are overwriting.
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int shift = ByteCipher.shift;
                System.arraycopy(copy, 0, output, length - shift, shift);
                int remaining = ByteCipher.shift;
                System.arraycopy(copy, remaining, output, 0, length - remaining);
            }
            // Reversal runs after rotation, so the example above ends as "baedc". Swapping the two
            // steps would give a different string.
            if (reverse) {
                char[] reversed = new char[length];
                ByteCipher.index = 0;
                while (true) {
                    int position = ByteCipher.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = output[length - position - 1];
                    // The local cursor is advanced and then written back to the shared
                    // ByteCipher.index, which is what ends the loop.
                    position++;
                    ByteCipher.index = position;
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        // A new map is built on every call, so a caller that changes the returned map does not
        // affect later calls. Keys are decoded names, and each value forwards to one public static
        // accessor.
        HashMap<String, BridgeFunction> tempMap = new HashMap<>();
        tempMap.put(TapjoyClassLookup.decryptRotatedString("",
                (ViewConfiguration.getTapTimeout() >> 16) + 16, ImageFormat.getBitsPerPixel(0) + 14, false,
                TextUtils.getTrimmedLength("") + 143).intern(), new BridgeFunction() {
            // Each function ignores callContext and casts list elements to the expected Tapjoy
            // type. A wrong type throws ClassCastException and an empty list throws
            // IndexOutOfBoundsException.
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Forwards to getDataPlacementName, so this key reads the name stored in the
                // TJPlacementData passed as element 0.
                return TapjoyClassLookup.getDataPlacementName((TJPlacementData) list.get(0));
            }
        });
        float length = PointF.length(0.0F, 0.0F);
        tempMap.put(TapjoyClassLookup.decryptKeyedString("",
                (char) (51711 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                ViewConfiguration.getLongPressTimeout() >> 16, "\0\0\0\0", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Forwards to getPlacementUrl, which reads the URL from the TJPlacementData passed
                // as element 0.
                return TapjoyClassLookup.getPlacementUrl((TJPlacementData) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        tempMap.put(TapjoyClassLookup.decryptRotatedString("",
                16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 2 - View.resolveSizeAndState(0, 0, 0),
                true, Gravity.getAbsoluteGravity(0, 0) + 147).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the HTTP response text of the TJPlacementData passed as element 0.
                return TapjoyClassLookup.getHttpResponse((TJPlacementData) list.get(0));
            }
        });
        tempMap.put(TapjoyClassLookup.decryptKeyedString("", (char) View.MeasureSpec.getSize(0),
                1180425118 - Color.red(0), "\0\0\0\0", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the name of the TJPlacement passed as element 0, read from the placement
                // itself.
                return TapjoyClassLookup.getPlacementName((TJPlacement) list.get(0));
            }
        });
        tempMap.put(TapjoyClassLookup.decryptKeyedString("", (char) Color.red(0),
                409894705 - TextUtils.lastIndexOf("", '0', 0, 0), "\0\0\0\0", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the listener registered on the placement, or whatever getListener gives
                // when none is set.
                return TapjoyClassLookup.getPlacementListener((TJPlacement) list.get(0));
            }
        });
        tempMap.put(TapjoyClassLookup.decryptRotatedString("",
                16 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getTapTimeout() >> 16) + 1, false,
                193 - AndroidCharacter.getMirror('0')).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the video listener of the placement passed as element 0.
                return TapjoyClassLookup.getPlacementVideoListener((TJPlacement) list.get(0));
            }
        });
        int keyLength = (android.os.Process.myPid() >> 22) + 16;
        int keyRotation = 14 - Color.red(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        tempMap.put(TapjoyClassLookup.decryptRotatedString("", keyLength, keyRotation, true,
                147 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Needs two elements: the placement first and the listener second. It returns null
                // because the setter produces no value.
                TapjoyClassLookup.attachVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long laterUptimeMillis = SystemClock.uptimeMillis();
        tempMap.put(TapjoyClassLookup.decryptRotatedString("",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9,
                4 - (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1), false,
                Color.argb(0, 0, 0, 0) + 145).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Reads the last URL of the TJSplitWebView passed as element 0.
                return TapjoyClassLookup.getLastUrl((TJSplitWebView) list.get(0));
            }
        });
        int counter = stateIndex + 95;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            int failure = 35 / 0;
        }
        // Holds eight entries, one per public static accessor, as long as the eight decoded keys
        // are distinct. Equal keys would make a later put replace an earlier one.
        return tempMap;
    }

    @Override
    public final String getSdkVersion() {
        stateIndex = (stateCounter + 111) % 128;
        // The version string comes straight from Tapjoy.getVersion. Only the counters change
        // around it.
        String version = Tapjoy.getVersion();
        stateCounter = (stateIndex + 81) % 128;
        return version;
    }

    /**
     * Sole caller is getPlacementListener. It reads the listener currently set on the placement
     * through getListener.
     */
    private static TJPlacementListener readPlacementListener(final TJPlacement tjPlacement) {
        int counter = stateCounter + 11;
        stateIndex = counter % 128;
        int parity = counter % 2;
        final TJPlacementListener placementListener = tjPlacement.getListener();
        if (parity != 0) {
            int failure = 64 / 0;
        }
        return placementListener;
    }

    /**
     * Sole caller is getPlacementName. It returns TJPlacement.getName for the placement.
     */
    private static String readPlacementName(final TJPlacement tjPlacement) {
        int counter = stateCounter + 101;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            tjPlacement.getName();
            throw null;
        }
        final String name = tjPlacement.getName();
        stateCounter = (stateIndex + 103) % 128;
        return name;
    }

    /**
     * Sole caller is attachVideoListener. It replaces the placement's video listener with the
     * given one through TJPlacement.setVideoListener.
     */
    private static void setVideoListener(final TJPlacement tjPlacement, final TJPlacementVideoListener tjPlacementVideoListener) {
        stateCounter = (stateIndex + 43) % 128;
        tjPlacement.setVideoListener(tjPlacementVideoListener);
        stateIndex = (stateCounter + 113) % 128;
    }

    /**
     * Sole caller is getHttpResponse. It returns TJPlacementData.getHttpResponse.
     */
    private static String readHttpResponse(final TJPlacementData tjPlacementData) {
        int counter = stateCounter + 85;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            tjPlacementData.getHttpResponse();
            throw null;
        }
        return tjPlacementData.getHttpResponse();
    }

    /**
     * Sole caller is getLastUrl. It reads TJSplitWebView.getLastUrl once and returns that value.
     */
    private static String readLastUrl(final TJSplitWebView tjSplitWebView) {
        stateCounter = (stateIndex + 51) % 128;
        String lastUrl = tjSplitWebView.getLastUrl();
        int counter = stateIndex + 101;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return lastUrl;
    }

    /**
     * Sole caller is getDataPlacementName. It reads the name from TJPlacementData, not from a
     * TJPlacement.
     */
    private static String readDataPlacementName(final TJPlacementData tjPlacementData) {
        int counter = stateCounter + 1;
        stateIndex = counter % 128;
        int parity = counter % 2;
        final String placementName = tjPlacementData.getPlacementName();
        if (parity != 0) {
            int failure = 46 / 0;
        }
        stateCounter = (stateIndex + 43) % 128;
        return placementName;
    }

    /**
     * Sole caller is getPlacementVideoListener. It returns TJPlacement.getVideoListener.
     */
    private static TJPlacementVideoListener readVideoListener(final TJPlacement tjPlacement) {
        int counter = stateIndex + 117;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            tjPlacement.getVideoListener();
            throw null;
        }
        return tjPlacement.getVideoListener();
    }

    /**
     * Sole caller is getPlacementUrl. It returns TJPlacementData.getUrl for the given data object.
     */
    private static String readUrl(final TJPlacementData tjPlacementData) {
        int counter = stateIndex + 73;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            tjPlacementData.getUrl();
            throw null;
        }
        return tjPlacementData.getUrl();
    }
}
