/*
 * Holds ad metadata and answers calls that name an operation and pass a parameter list. The
 * metadata is a title, URL, description, an AdInfo value and a tag list, plus a separate
 * JSONObject of keyed strings. invoke turns the operation name into an index: it switches on the
 * name's hashCode, then confirms with equals against a string rebuilt at runtime by shiftDecode or
 * decodeXor. A second switch on that index runs the matching getter or setter. The plain fields
 * and the JSONObject are independent stores that only meet in toJson. Both decoders work on static
 * counters of ByteCipher or CipherState, each under that class's LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateful bridge object; every accessor is private, so invoke with an operation name is the only
 * way callers reach the data.
 */
public class JsBridgeData extends BridgeBase implements BridgeHandler {

    /**
     * Free-form key/value store written by the put* methods and read by the read* methods; it is
     * separate from the title, url and description fields below.
     */
    private final JSONObject json = new JSONObject();

    private String title;
    private String url;
    private String description;
    private AdInfo info;

    /**
     * Ordered tag list with no duplicates and no empty entries, because addTagIfAbsent is the only
     * method that adds to it.
     */
    private final List<String> tags = new ArrayList<>();

    /**
     * Matches the method name against the encoded names by hash first, then dispatches to the
     * matching accessor.
     */
    @Override
    public final Object invoke(String message, List<Object> params, CallContext cb) {
        // Stays -1 unless the name matches one of the known operations; -1 falls through to the
        // default branch and invoke returns null.
        int index;
        // hashCode only narrows the search; each case still calls equals, because two different
        // strings can share a hash.
        switch (message.hashCode()) {
            case -2118395364: {
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
                int rotation = TextUtils.getOffsetBefore("", 0) + 4;
                long threadTime = SystemClock.currentThreadTimeMillis();
                // intern() returns the canonical instance of the decoded string; equals decides
                // the match on content either way.
                index = message.equals(shiftDecode("", length, rotation, true,
                        106 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern()) ? 0 : -1;
                break;
            }
            case -1836320845:
                index = message.equals(decodeXor("",
                        TextUtils.indexOf("", "", 0, 0) + 37217).intern()) ? 9 : -1;
                break;
            case -1700761801: {
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long uptime = SystemClock.elapsedRealtime();
                index = message.equals(shiftDecode("", length,
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3, true,
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 104).intern()) ? 4 : -1;
                break;
            }
            case -1409157227: {
                int length = android.os.Process.getGidForName("") + 14;
                float minVolume = AudioTrack.getMinVolume();
                index = message.equals(shiftDecode("", length,
                        8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), true,
                        108 - View.MeasureSpec.getMode(0)).intern()) ? 8 : -1;
                break;
            }
            case -1296571754:
                index = message.equals(shiftDecode("",
                        android.os.Process.getGidForName("") + 18, 9 - ExpandableListView.getPackedPositionGroup(0L),
                        true, 106 - Color.red(0)).intern()) ? 16 : -1;
                break;
            case -1247838300: {
                long uptime = SystemClock.elapsedRealtime();
                index = message.equals(shiftDecode("",
                        24 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                        2 - (android.os.Process.getThreadPriority(0) + 20 >> 6), true,
                        View.getDefaultSize(0, 0) + 107).intern()) ? 19 : -1;
                break;
            }
            case -1207642840:
                index = message.equals(shiftDecode("",
                        android.os.Process.getGidForName("") + 16, 15 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        false, TextUtils.indexOf("", '0', 0, 0) + 107).intern()) ? 1 : -1;
                break;
            case -1091371232:
                index = message.equals(decodeXor("",
                        ExpandableListView.getPackedPositionChild(0L) + 38048).intern()) ? 10 : -1;
                break;
            case -869156349:
                index = message.equals(decodeXor("", 64063 - KeyEvent.getDeadChar(0, 0)).intern()) ? 21 : -1;
                break;
            case -772930430: {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 20 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                int rotation = 8 - Color.alpha(0);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                index = message.equals(shiftDecode("", length, rotation, true,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 107).intern()) ? 3 : -1;
                break;
            }
            case -407028174:
                index = message.equals(shiftDecode("",
                        TextUtils.getTrimmedLength("") + 16, 8 - (KeyEvent.getMaxKeyCode() >> 16), true,
                        106 - TextUtils.getOffsetAfter("", 0)).intern()) ? 13 : -1;
                break;
            case -356418934: {
                float value = TypedValue.complexToFloat(0);
                index = message.equals(decodeXor("",
                        (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 63521).intern()) ? 15 : -1;
                break;
            }
            case -140869031:
                index = message.equals(decodeXor("",
                        30941 - AndroidCharacter.getMirror('0')).intern()) ? 17 : -1;
                break;
            case 205499235:
                index = message.equals(shiftDecode("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21, TextUtils.getCapsMode("", 0, 0) + 16,
                        false, (ViewConfiguration.getScrollBarSize() >> 8) + 106).intern()) ? 12 : -1;
                break;
            case 236043435:
                index = message.equals(decodeXor("",
                        View.MeasureSpec.getSize(0) + 59471).intern()) ? 5 : -1;
                break;
            case 770797430:
                index = message.equals(decodeXor("",
                        Color.rgb(0, 0, 0) + 16838159).intern()) ? 2 : -1;
                break;
            case 779164621:
                index = message.equals(decodeXor("",
                        10061 - KeyEvent.getDeadChar(0, 0)).intern()) ? 18 : -1;
                break;
            case 1308044955:
                index = message.equals(decodeXor("",
                        TextUtils.getTrimmedLength("") + 32441).intern()) ? 7 : -1;
                break;
            case 1396624783:
                index = message.equals(decodeXor("",
                        43690 - TextUtils.lastIndexOf("", '0')).intern()) ? 6 : -1;
                break;
            case 1924460979:
                index = message.equals(decodeXor("",
                        51898 - TextUtils.indexOf("", '0')).intern()) ? 20 : -1;
                break;
            case 1964255575:
                index = message.equals(shiftDecode("",
                        21 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 6, true,
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 106).intern()) ? 11 : -1;
                break;
            case 2056496294: {
                int length = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                index = message.equals(shiftDecode("", length,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3, false,
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 107).intern()) ? 14 : -1;
                break;
            }
            // An unknown hash means no operation, so the second switch does nothing.
            default:
                index = -1;
                break;
        }
        // Getter branches return their value directly, while setter branches break and reach the
        // final return null.
        switch (index) {
            case 0:
                return getDescription();
            case 1:
                // Takes the first parameter as a String; each setter reads only index 0 of params.
                setDescription(getArg(params, 0, String.class));
                break;
            case 2:
                // AdInfo is exposed to the caller as its toValue form, and as null when no info
                // has been set.
                return getInfo() != null ? getInfo().toValue() : null;
            case 3:
                // Reverses the encoding used by the getter above: an Integer parameter is unboxed
                // and turned back into AdInfo with fromValue.
                setInfo(AdInfo.fromValue(getArg(params, 0, Integer.class).intValue()));
                break;
            case 4:
                return getTitle();
            case 5:
                setTitle(getArg(params, 0, String.class));
                break;
            case 6:
                return getUrl();
            case 7:
                setUrl(getArg(params, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTagIfAbsent(getArg(params, 0, String.class));
                break;
            case 10:
                // Unchecked cast: the list's elements are treated as Strings when addAllTags
                // iterates it.
                List<String> notes = getArg(params, 0, List.class);
                addAllTags(notes);
                break;
            case 11:
                return readUrl();
            case 12:
                putUrl(getArg(params, 0, String.class));
                break;
            case 13:
                return readTitle();
            case 14:
                putTitle(getArg(params, 0, String.class));
                break;
            case 15:
                return readDescription();
            case 16:
                putDescription(getArg(params, 0, String.class));
                break;
            case 17:
                return readNote();
            case 18:
                putNote(getArg(params, 0, String.class));
                break;
            case 19:
                // Returns the live JSONObject, so a caller that changes it changes this instance's
                // state.
                return getJson();
            case 20:
                // Returns a Boolean, even though the return type is Object.
                return hasData();
            case 21:
                return toJson();
            default:
                break;
        }
        // Reached by every setter and by unmatched names, so a null result does not tell the
        // caller which case happened.
        return null;
    }

    /**
     * With org.json, putting a null value removes the key instead of storing a null, so passing
     * null clears the description entry.
     */
    private void putDescription(String description) {
        try {
            json.put(JsonKeys.DESCRIPTION, description);
        } catch (JSONException ignored) {
        }
    }

    private Object readDescription() {

        // optString returns an empty string for a missing key, so a caller cannot tell an absent
        // entry from one set to "".
        return json.optString(JsonKeys.DESCRIPTION);
    }

    private void putUrl(String url) {
        try {
            json.put(JsonKeys.URL, url);
        } catch (JSONException ignored) {
        }
    }

    private String readUrl() {

        return json.optString(JsonKeys.URL);
    }

    private void putTitle(String title) {
        try {
            json.put(JsonKeys.TITLE, title);
        } catch (JSONException ignored) {
        }
    }

    private String readTitle() {

        return json.optString(JsonKeys.TITLE);
    }

    /**
     * The NOTE key in the json object is unrelated to the tag list, even though toJson writes the
     * tags under that same key name.
     */
    private void putNote(String note) {
        try {
            json.put(JsonKeys.NOTE, note);
        } catch (JSONException ignored) {
        }
    }

    private String readNote() {

        return json.optString(JsonKeys.NOTE);
    }

    private Object hasData() {
        // Checks only the plain fields and tags; an AdInfo value or entries in the json object
        // alone do not make this true. Example: title "" and one tag gives true, but with no tags
        // it gives false.
        return !TextUtils.isEmpty(description) || !TextUtils.isEmpty(title) || !TextUtils.isEmpty(url) || tags.size() > 0;
    }

    private JSONObject toJson() {
        // putOpt skips null values, so unset fields are left out of the result rather than written
        // as null.
        final JSONObject ret = new JSONObject();
        try {
            ret.putOpt(JsonKeys.URL, url);
            if(info != null){
                ret.putOpt(JsonKeys.INFO, info.toValue());
            }
            ret.putOpt(JsonKeys.TITLE, title);
            ret.putOpt(JsonKeys.DESCRIPTION, description);
            // Tags are written as a JSON array under NOTE only when at least one exists; an empty
            // list produces no key.
            if (tags.size() > 0) {
                ret.putOpt(JsonKeys.NOTE, new JSONArray(tags));
            }
            // The json object is nested as its string form rather than as an object, so readers
            // must parse it again.
            if (json.length() > 0) {
                ret.putOpt(JsonKeys.JSON, json.toString());
            }
        } catch (JSONException ignored) {
        }
        return ret;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getTitle() {
        return title;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private String getDescription() {
        return description;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private String getUrl() {
        return url;
    }

    private void setInfo(AdInfo info) {
        this.info = info;
    }

    private AdInfo getInfo() {
        return info;
    }

    private List<String> getTags() {
        // Returns the live list; changes made by the caller skip the duplicate and empty checks in
        // addTagIfAbsent.
        return tags;
    }

    private void addTagIfAbsent(String tag) {
        // TextUtils.isEmpty rejects both null and "", and contains uses equals, so adding "a"
        // twice keeps a single entry.
        if (!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
            tags.add(tag);
        }
    }

    private void addAllTags(List<String> group) {
        // Each element goes through the same filter, so duplicates within group and against
        // existing tags are dropped.
        for (String tag : group) {
            addTagIfAbsent(tag);
        }
    }

    private JSONObject getJson() {
        return this.json;
    }

    /**
     * Only the low 16 bits of this long affect decodeXor's output, because each result is cast to
     * char.
     */
    private static long cipherKey = 1028166544002530335L;
    /**
     * Subtracted from every char in shiftDecode; decodeXor's parameter of the same name shadows
     * this field.
     */
    private static int xorKey = 3;

    /**
     * Decodes a string: offsets each of the first {@code shift} chars by {@code xorWith - xorKey},
     * rotates the result left by {@code delta} chars and, if {@code flip} is set, reverses it.
     *
     * @param s       encoded string
     * @param shift   number of chars to decode
     * @param delta   left rotation, applied when positive
     * @param flip    whether the result is reversed
     * @param xorWith offset added to each char
     * @return decoded string
     */
    private static String shiftDecode(String s, int shift, int delta, boolean flip, int xorWith) {
        // Both loops index arr up to shift without a bounds check, so s must have at least shift
        // chars.
        char[] arr = s == null ? null : s.toCharArray();
        // ByteCipher's static index, current and shift are shared by every caller, so the lock
        // keeps concurrent decodes from overwriting each other's counters.
        synchronized (ByteCipher.LOCK) {
            char[] res = new char[shift];

            // Each char is offset by xorWith and then by -xorKey, so the net change is xorWith - 3
            // per char, wrapping within char range.
            for (ByteCipher.index = 0; ByteCipher.index < shift; ByteCipher.index++) {
                ByteCipher.current = arr[ByteCipher.index];
                res[ByteCipher.index] = (char) (ByteCipher.current + xorWith);
                res[ByteCipher.index] = (char) (res[ByteCipher.index] - xorKey);
            }
            // Left rotation by delta: with shift 5 and "abcde", delta 2 copies "ab" to the end and
            // "cde" to the front, giving "cdeab". A delta above shift would make the copy lengths
            // invalid.
            if (delta > 0) {
                ByteCipher.shift = delta;
                char[] tmp = new char[shift];
                System.arraycopy(res, 0, tmp, 0, shift);
                System.arraycopy(tmp, 0, res, shift - ByteCipher.shift, ByteCipher.shift);
                System.arraycopy(tmp, ByteCipher.shift, res, 0, shift - ByteCipher.shift);
            }
            // Reverses the rotated array, so the "cdeab" from the example above becomes "baedc".
            if (flip) {
                char[] cpy = new char[shift];
                for (ByteCipher.index = 0; ByteCipher.index < shift; ByteCipher.index++) {
                    cpy[ByteCipher.index] = res[shift - ByteCipher.index - 1];
                }
                res = cpy;
            }
            return new String(res);
        }
    }

    /**
     * Decodes a string by XOR-ing each char with {@code xorKey * index} and {@code cipherKey}.
     *
     * @param s      encoded string
     * @param xorKey factor multiplied by each char's index
     * @return decoded string
     */
    private static String decodeXor(String s, int xorKey) {
        // A null s leaves arr null, and arr.length below then throws, so callers must pass a
        // non-null string.
        char[] arr = s == null ? null : s.toCharArray();
        synchronized (CipherState.LOCK) {

            // The factor is kept in CipherState's static state, so it is set only after taking
            // that class's lock.
            CipherState.factor = xorKey;
            char[] res = new char[arr.length];
            CipherState.index = 0;

            while (CipherState.index < arr.length) {
                int i = CipherState.index;
                // ^ binds looser than *, so each char is XORed with factor*i and then with
                // cipherKey; the char at index 0 gets only the cipherKey mask.
                res[i] = (char) (arr[i] ^ CipherState.factor * i ^ cipherKey);
                CipherState.index++;
            }
            return new String(res);
        }
    }
}
