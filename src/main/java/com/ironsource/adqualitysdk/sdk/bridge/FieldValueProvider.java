/*
 * Exposes one value to the bridge layer, taken from one of three sources picked by the
 * constructor: a reflected field read from a target object, or a collection or a map, where the
 * target object itself serves as the value. getValue and setValue go through reflection only in
 * the field form; in the other forms getValue returns the target and setValue leaves everything
 * unchanged. invoke lets callers reach these accessors by name: it narrows on the name's hash
 * code, confirms with a string built by decodeInts or decodeChars, and maps the match to a command
 * number that a second switch runs. Both decoders serialize on static state held in CipherTables
 * and ByteCipher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Serves both as EventData, through getValue and getField, and as a BridgeHandler, whose invoke
 * routes name-based calls to the private accessors below.
 */
public final class FieldValueProvider<T> extends BridgeBase implements BridgeHandler, EventData<T> {

    private static int branchCounter;
    private static int branchSeed = 1;
    /**
     * Cloned on each decodeInts call; entries 0 to 15 are XORed in as round keys and entries 16
     * and 17 mask the two output halves.
     */
    private static int[] lookupTable = {};
    /**
     * Subtracted from every character in decodeChars after offset is added, so each character
     * moves by offset minus this value.
     */
    private static int delayMillis = 60;

    /**
     * Set only by the Map constructor; hasMap checks it, and it makes getValue return target.
     */
    private Map map;

    /**
     * Set only by the Collection constructor; hasCollection checks it, and it makes getValue
     * return target.
     */
    private Collection collection;

    /**
     * Passed in by every constructor and stored as given; it is only handed back through invoke.
     */
    private EventData nestedProvider;

    /**
     * Set only by the Field constructor; when present, getValue and setValue read and write it on
     * target by reflection.
     */
    private Field field;
    /**
     * The object the field is read from or written to, or the value returned directly in the
     * collection and map forms.
     */
    private Object target;

    /**
     * Field form: collection and map stay null, so getValue reads the field.
     */
    public FieldValueProvider(Field field, Object obj, EventData eventData) {
        this.field = field;
        this.target = obj;
        this.nestedProvider = eventData;
    }

    private boolean hasCollection() {
        // Non-null only for instances built with the Collection constructor.
        if (this.collection != null) {
            int next = branchCounter + 47;
            branchSeed = next % 128;
            return next % 2 != 0;
        }
        int next = branchSeed + 79;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    private boolean hasField() {
        int seed = branchSeed;
        int next = seed + 117;
        int state = next % 128;
        branchCounter = state;
        if (next % 2 != 0) {
            throw null;
        }
        // Non-null only for instances built with the Field constructor.
        if (this.field != null) {
            seed += 3;
            branchCounter = seed % 128;
            return true;
        }
        state += 93;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Tries the sources in order field, collection, map; the first one present decides the result,
     * and with none present the result is null.
     */
    @Override
    public final T getValue() {
        if (!hasField()) {
            if (!hasCollection()) {
                branchCounter = (branchSeed + 3) % 128;
                if (!hasMap()) {
                    return null;
                }
            }
            // In the collection and map forms the target itself is the value, not an element of
            // the collection or map.
            return (T) this.target;
        }
        Object value;
        try {
            // For a static field Field.get ignores target; otherwise target must be an instance of
            // the field's declaring class.
            value = this.field.get(this.target);
        } catch (Exception e) {
            // Any reflection failure, such as an inaccessible field or a wrong target type, yields
            // null, the same result as a field that holds null.
            return null;
        }
        branchSeed = (branchCounter + 77) % 128;
        return (T) value;
    }

    /**
     * Resolves name to a command number in two steps, first the hash code and then an exact string
     * match, and then runs that command with list as its arguments; names that match nothing
     * return null.
     */
    @Override
    public final Object invoke(String name, List<Object> list, CallContext callContext) {
        // Kept only when the 100472786 branch matches, so that name runs hasMap.
        int command = 6;
        int hashCode = name.hashCode();
        // Used for names that exit through the pending block; it stays 4 (hasCollection) unless
        // the first case sets it to 5 (getCollection).
        int pendingCommand = 4;
        selected: {
            pending: {
                // A hash match alone is not trusted, because different strings can share a hash
                // code; each case also compares name with the exact expected string.
                switch (hashCode) {
                    case -2039060844: {
                        int length = (ViewConfiguration.getTouchSlop() >> 8) + 13;
                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                        // Set before the equals test, but it is read only if that test passes and
                        // the code leaves through the pending block.
                        pendingCommand = 5;
                        if (!name.equals(decodeChars("",
                                length, 5 - offsetAfter, true, (ViewConfiguration.getWindowTouchSlop() >> 8) + 164)
                                .intern())) {
                            break;
                        }
                        // Leaving the pending block skips the line that sets command to -1, so
                        // command takes pendingCommand, which is 5 here.
                        break pending;
                    }
                    case -1661939189:
                        if (name.equals(decodeInts(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 11).intern())) {
                            branchSeed = (branchCounter + 73) % 128;
                            command = 9;
                            break selected;
                        }
                        break;
                    case -1249356250: {
                        int[] data = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decodeInts(data,
                                6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                .intern())) {
                            int next = branchCounter + 41;
                            branchSeed = next % 128;
                            command = next % 2 == 0 ? 79 : 7;
                            break selected;
                        }
                        break;
                    }
                    case 100472786:
                        if (name.equals(decodeChars("", 4 - MotionEvent.axisFromString(""),
                                KeyEvent.getDeadChar(0, 0) + 3, false, 161 - Color.green(0)).intern())) {
                            break selected;
                        }
                        break;
                    case 429960040: {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (name.equals(decodeChars("",
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11,
                                TextUtils.indexOf("", '0') + 11, true, 164 - View.resolveSizeAndState(0, 0, 0))
                                .intern())) {
                            // No value was set in this case, so command becomes the default
                            // pendingCommand of 4, which runs hasCollection.
                            break pending;
                        }
                        break;
                    }
                    case 700591008: {
                        int[] data = {};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decodeInts(data,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9).intern())) {
                            command = 8;
                            break selected;
                        }
                        break;
                    }
                    case 1406685743:
                        if (name.equals(decodeChars("",
                                TextUtils.indexOf("", "", 0, 0) + 8, Drawable.resolveOpacity(0, 0) + 6, false,
                                -16777051 - Color.rgb(0, 0, 0)).intern())) {
                            command = 1;
                            break selected;
                        }
                        break;
                    case 1953253188:
                        if (name.equals(decodeChars("",
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8,
                                49 - AndroidCharacter.getMirror('0'), true, TextUtils.lastIndexOf("", '0', 0) + 161)
                                .intern())) {
                            command = 3;
                            break selected;
                        }
                        break;
                    case 1967798203: {
                        int[] data = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decodeInts(data,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7).intern())) {
                            command = 0;
                            break selected;
                        }
                        break;
                    }
                    case 2058833392: {
                        int length = ExpandableListView.getPackedPositionChild(0L) + 8;
                        int shift = ExpandableListView.getPackedPositionGroup(0L) + 1;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decodeChars("", length, shift, true,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 159).intern())) {
                            command = 2;
                            break selected;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Reached when the hash code is unknown or the equals check fails; -1 falls
                // through to the default branch and returns null.
                command = -1;
                break selected;
            }
            // Only the two cases that leave through the pending block get here.
            command = pendingCommand;
        }
        // Only command 1 reads list; every other command ignores its arguments.
        switch (command) {
            case 0:
                return getValue();
            case 1:
                // Takes argument 0 as the new value; in the collection and map forms the call has
                // no effect and still returns null.
                setValue((T) BridgeBase.getArg(list, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7: {
                Map result = getMap();
                branchCounter = (branchSeed + 81) % 128;
                return result;
            }
            case 8:
                return getNestedProvider();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    /**
     * Collection form: field and map stay null, so getValue returns target once hasCollection is
     * true.
     */
    public FieldValueProvider(Collection collection, Object obj, EventData eventData) {
        this.collection = collection;
        this.target = obj;
        this.nestedProvider = eventData;
    }

    /**
     * Writes value into the field on target; in the collection and map forms there is no field, so
     * nothing is stored.
     */
    private void setValue(T value) {
        branchSeed = (branchCounter + 21) % 128;
        if (hasField()) {
            try {
                this.field.set(this.target, value);
            } catch (Exception e) {
                // A failed write, for example a final field or a value of the wrong type, is
                // dropped without a signal, and the field keeps its old value.
                return;
            }
            branchCounter = (branchSeed + 73) % 128;
        }
    }

    private Map getMap() {
        int next = branchSeed + 91;
        branchCounter = next % 128;
        Map result;
        if (next % 2 != 0) {
            result = this.map;
            int unused = 28 / 0;
        } else {
            result = this.map;
        }
        return result;
    }

    /**
     * Runs each pair of ints through a 16-round Feistel network keyed by lookupTable and returns
     * the first length characters of the result; data must hold an even number of ints, and each
     * pair becomes four characters.
     */
    private static String decodeInts(int[] data, int length) {
        String str;
        // The block halves and the position live in static CipherTables fields, so concurrent
        // decodes would corrupt one another without this lock.
        synchronized (CipherTables.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Cloned so the in-place reversals below never change the shared table.
            int[] table = lookupTable.clone();
            CipherTables.indexC = 0;
            while (CipherTables.indexC < data.length) {
                // Splits the two ints into four 16-bit characters and then joins them back into
                // the 32-bit halves indexB and indexA.
                block[0] = (char) (data[CipherTables.indexC] >> 16);
                block[1] = (char) data[CipherTables.indexC];
                block[2] = (char) (data[CipherTables.indexC + 1] >> 16);
                block[3] = (char) data[CipherTables.indexC + 1];
                CipherTables.indexB = (block[0] << 16) + block[1];
                CipherTables.indexA = (block[2] << 16) + block[3];
                // Reversing the key order before each block and restoring it afterwards makes the
                // same round loop run its keys backwards.
                CipherTables.reverseInPlace(table);
                int round = 0;
                // Each round XORs a round key into one half, mixes that half through
                // CipherTables.lookupTable into the other half, and then swaps the halves.
                while (round < 16) {
                    CipherTables.indexB ^= table[round];
                    CipherTables.indexA ^= CipherTables.lookupTable(CipherTables.indexB);
                    int swap = CipherTables.indexB;
                    CipherTables.indexB = CipherTables.indexA;
                    CipherTables.indexA = swap;
                    round++;
                }
                // Undoes the swap from the last round before the two output masks are applied.
                int swap = CipherTables.indexB;
                CipherTables.indexB = CipherTables.indexA;
                CipherTables.indexA = swap;
                CipherTables.indexA ^= table[16];
                CipherTables.indexB = table[17] ^ CipherTables.indexB;
                block[0] = (char) (CipherTables.indexB >>> 16);
                block[1] = (char) CipherTables.indexB;
                block[2] = (char) (CipherTables.indexA >>> 16);
                block[3] = (char) CipherTables.indexA;
                // Restores the table to forward order so the next block starts from the same
                // state.
                CipherTables.reverseInPlace(table);
                // Block n of two ints fills characters 2n to 2n+3; for example indexC 2 writes
                // out[4] to out[7].
                out[CipherTables.indexC << 1] = block[0];
                out[(CipherTables.indexC << 1) + 1] = block[1];
                out[(CipherTables.indexC << 1) + 2] = block[2];
                out[(CipherTables.indexC << 1) + 3] = block[3];
                CipherTables.indexC += 2;
            }
            // Trims the output to length; padding from the last block beyond length is dropped.
            str = new String(out, 0, length);
        }
        return str;
    }

    /**
     * Shifts each of the first length characters of str by offset minus delayMillis, rotates the
     * result left by shift places, and then optionally reverses it.
     */
    private static String decodeChars(String str, int length, int shift, boolean reverse, int offset) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The index and current character are static ByteCipher fields shared across calls, so the
        // whole transform runs under one lock.
        synchronized (ByteCipher.lock) {
            char[] out = new char[length];
            ByteCipher.index = 0;
            while (ByteCipher.index < length) {
                ByteCipher.currentByte = charArray[ByteCipher.index];
                // Character arithmetic wraps modulo 65536 when cast back to char; for example
                // offset 70 gives a net shift of 10, so 'a' becomes 'k'.
                out[ByteCipher.index] = (char) (ByteCipher.currentByte + offset);
                out[ByteCipher.index] = (char) (out[ByteCipher.index] - delayMillis);
                ByteCipher.index++;
            }
            // Left rotation by shift: with length 5 and shift 2, "abcde" becomes "cdeab", since
            // the first two characters move to the end; shift must not exceed length.
            if (shift > 0) {
                ByteCipher.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - ByteCipher.shift, ByteCipher.shift);
                System.arraycopy(copy, ByteCipher.shift, out, 0, length - ByteCipher.shift);
            }
            // Applied after the rotation, so "cdeab" reversed gives "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ByteCipher.index = 0;
                while (ByteCipher.index < length) {
                    reversed[ByteCipher.index] = out[(length - ByteCipher.index) - 1];
                    ByteCipher.index++;
                }
                out = reversed;
            }
            return new String(out);
        }
    }

    private EventData getNestedProvider() {
        int seed = branchSeed;
        int next = seed + 21;
        branchCounter = next % 128;
        EventData provider;
        if (next % 2 != 0) {
            provider = this.nestedProvider;
            int unused = 38 / 0;
        } else {
            provider = this.nestedProvider;
        }
        seed += 23;
        branchCounter = seed % 128;
        if (seed % 2 != 0) {
            int unused = 31 / 0;
        }
        return provider;
    }

    private Collection getCollection() {
        int next = branchCounter + 3;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.collection;
    }

    /**
     * True only for instances built with the Map constructor; its result also chooses whether
     * getValue returns target or null when neither a field nor a collection is set.
     */
    private boolean hasMap() {
        if (this.map != null) {
            branchSeed = (branchCounter + 109) % 128;
            return true;
        }
        branchSeed = (branchCounter + 107) % 128;
        return false;
    }

    private Object getTarget() {
        int next = branchCounter + 33;
        int state = next % 128;
        branchSeed = state;
        if (next % 2 == 0) {
            throw null;
        }
        Object value = this.target;
        state += 75;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Null in the collection and map forms, because only the Field constructor sets it.
     */
    @Override
    public final Field getField() {
        int next = branchCounter + 121;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.field;
    }

    /**
     * Map form: field and collection stay null, so getValue returns target once hasMap is true.
     */
    public FieldValueProvider(Map map, Object obj, EventData eventData) {
        this.map = map;
        this.target = obj;
        this.nestedProvider = eventData;
    }
}
