/*
 * Resolves requested class names to classes from the maio SDK, reports that SDK's version, and
 * exposes one bridge function that installs a listener on MaioAds. findClass first switches on the
 * name's hash, then checks the name against a string built by decodeString, then maps the
 * resulting index to a class in a second switch; names that do not match yield null. The static
 * counters state and nextState are shared by all instances and threads, and most methods rewrite
 * them with sums taken modulo 128. In some branches the parity of a counter decides whether a
 * method throws. Listener installation runs from setAdsListener through setListener to
 * MaioAds.setMaioAdsListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioClassResolver extends AdProvider {
    /**
     * The counters start at 1 and 0 and are only replaced by non-negative sums taken modulo 128,
     * so they stay within 0..127.
     */
    private static int state = 1;
    private static int nextState;
    /**
     * decodeString uses this key for every character past the first four: it multiplies the key by
     * the character's offset after that prefix, and it also passes the key to
     * KeyPrefixDecoder.decodeChars.
     */
    private static long key = -6547281970500005521L;

    public MaioClassResolver(String str) {
        super(str);
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        // The map key is the decoded function name, and Color.green(0) is 0, so the second
        // argument is 1. The function casts the first list element to MaioAdsListenerInterface, so
        // a caller must pass at least one argument of that type. It then returns null.
        hashMap.put(decodeString("", 1 - Color.green(0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MaioClassResolver.setAdsListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        nextState = (state + 9) % 128;
        return hashMap;
    }

    @Override
    public final Class findClass(String str) {
        // Each case label is the String.hashCode of an expected name. equals still runs because
        // different strings can share a hash. A miss inside a case sets i to -1, and the second
        // switch maps -1 to null.
        int hashCode = str.hashCode();
        int i = 4;
        switch (hashCode) {
            case -1799290762:
                if (str.equals(decodeString("", View.MeasureSpec.getMode(0) + 1).intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case -1455130644: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                    nextState = (state + 113) % 128;
                    i = 2;
                    break;
                }
                i = -1;
                break;
            }
            case -1303622385:
                if (str.equals(decodeString("", TextUtils.getCapsMode("", 0, 0) + 1).intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -1069735125:
                // A thread priority lies in -20..19, so adding 20 gives 0..39 and shifting right
                // by 6 gives 0, which makes the argument 1.
                if (str.equals(decodeString("", 1 - (Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    nextState = (state + 51) % 128;
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -278703286:
                if (str.equals(decodeString("", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 357386522:
                if (str.equals(decodeString("", 1 - TextUtils.indexOf("", "")).intern())) {
                    // If nextState+119 is even, the break leaves i at 4, and if it is odd, i
                    // becomes 3. Both indexes resolve to HtmlBasedAdActivity.
                    int i1 = nextState + 119;
                    state = i1 % 128;
                    if (i1 % 2 == 0) {
                        break;
                    }
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 1819361677: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString("", 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    state = (nextState + 1) % 128;
                    i = 1;
                    break;
                }
                i = -1;
                break;
            }
            case 1914325723:
                // On a match this case keeps i at its initial value of 4, which maps to
                // HtmlBasedAdActivity.
                if (!str.equals(decodeString("", (Process.getThreadPriority(0) + 20 >> 6) + 1).intern())) {
                    i = -1;
                }
                break;
            default:
                i = -1;
                break;
        }
        // Indexes 1 and 2 share a class, and so do 3 and 4. The value -1 falls to the default and
        // returns null.
        switch (i) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5: {
                Class<MaioAdsInstance> cls = MaioAdsInstance.class;
                // MaioAdsInstance is returned only when nextState is even. For example, nextState
                // 10 gives 17, which is odd, so the class is returned, while nextState 11 gives 18
                // and throws a NullPointerException.
                int i1 = nextState + 7;
                state = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return cls;
            }
            case 6: {
                Class<MaioAdsListener> cls = MaioAdsListener.class;
                state = (nextState + 31) % 128;
                return cls;
            }
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        nextState = (state + 123) % 128;
        // The version comes straight from the SDK, with no decoding. The counter updates around
        // the call do not affect the returned value.
        String sdkVersion = MaioAds.getSdkVersion();
        state = (nextState + 61) % 128;
        return sdkVersion;
    }

    private static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        nextState = (state + 45) % 128;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        state = (nextState + 49) % 128;
    }

    public static void setAdsListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        nextState = (state + 109) % 128;
        setListener(maioAdsListenerInterface);
        // This check runs after setListener has already installed the listener. If state+97 is odd
        // (for example, state 2 gives 99), a NullPointerException reaches the caller even though
        // the listener is set.
        int i = state + 97;
        nextState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string; the first four decoded chars serve as the rolling key.
    private static String decodeString(String str, int i) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // The lock serializes use of the static index and offset fields of KeyPrefixDecoder, which
        // every concurrent decode would otherwise overwrite mid-loop.
        synchronized (KeyPrefixDecoder.lock) {
            char[] decodeChars = KeyPrefixDecoder.decodeChars(key, toCharArray, i);
            for (KeyPrefixDecoder.index = 4; KeyPrefixDecoder.index < decodeChars.length; KeyPrefixDecoder.index++) {
                KeyPrefixDecoder.offset = KeyPrefixDecoder.index - 4;
                // Each character from position 4 onward is XORed with one of the first four
                // characters, chosen by position modulo 4, and with key times its offset after
                // those four. The cast keeps the low 16 bits. For example, position 5 uses
                // character 1 and key*1. The four leading characters are left out of the returned
                // string.
                decodeChars[KeyPrefixDecoder.index] = (char) ((int) ((((long) decodeChars[KeyPrefixDecoder.index]) ^ ((long) decodeChars[KeyPrefixDecoder.index % 4])) ^ (key * ((long) KeyPrefixDecoder.offset))));
            }
            return new String(decodeChars, 4, decodeChars.length - 4);
        }
    }
}
