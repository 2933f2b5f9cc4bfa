/*
 * Reports view events. For each event it adds a view name and a timestamp to the event's JSON,
 * logs the event under a name decoded from stored int data, and then forwards the same JSON, key
 * and view to a delegate. Subclasses supply only getViewName. setDelegate can replace the delegate
 * at any time, and a do-nothing listener stands in while none is set. Both static decoders keep
 * their working values in fields of a shared state object and hold that object's lock while they
 * run, so concurrent decodes cannot overwrite each other's values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEventReporter<K, T> implements EventListener<K, T> {

    /**
     * Source characters for decode; each call copies out the slice chosen by its start index and
     * length.
     */
    private static char[] encodedChars = {};
    /**
     * Round keys for decipherBlocks, which reads entries 0 through 17 of a per-call clone, so
     * reordering the clone never touches this array.
     */
    private static int[] cipherKey = {};

    /**
     * Receives each event after it is logged; null until setDelegate is called, and it may be set
     * back to null.
     */
    private EventListener<K, T> delegate;

    /**
     * Fallback returned by getDelegate while delegate is null, so the event methods can forward
     * without a null check.
     */
    private EventListener<K, T> noOpDelegate = new EventListener<K, T>() {

        @Override
        public void onViewReady(JSONObject jsonObject, K numRows, T id) {

        }

        @Override
        public void onViewClicked(JSONObject jsonObject, K numRows, T id) {

        }

        @Override
        public void onViewAttached(JSONObject jsonObject, K numRows, T id) {

        }

        @Override
        public void onViewChanged(JSONObject jsonObject, K numRows, T id) {

        }

        @Override
        public void onViewFocused(JSONObject jsonObject, K numRows, T id) {

        }

        @Override
        public void onViewReady(JSONObject jsonObject, K numRows, Object o, T id) {

        }

        @Override
        public void onViewAttached(JSONObject jsonObject, K numRows, Object o, T id) {

        }

        @Override
        public void onViewChanged(JSONObject jsonObject, K numRows, Object o, T id) {

        }
    };

    /**
     * The field is read once into a local, so a setDelegate(null) between the check and the return
     * cannot make this method return null.
     */
    private EventListener<K, T> getDelegate() {
        EventListener<K, T> local = delegate;
        if (local != null) {
            return local;
        }
        return noOpDelegate;
    }

    /**
     * Returns the name stored with every event of the given view.
     *
     * @param view view
     */
    public abstract String getViewName(T view);

    /**
     * Sets delegate to receive events.
     */
    public final void setDelegate(EventListener<K, T> delegate) {
        // Passing null sends later events to the no-op listener.
        this.delegate = delegate;
    }

    @Override
    public final void onViewReady(JSONObject json, K key, T view) {
        // The fields are added before both logging and forwarding, so the log entry and the
        // delegate see the same name and timestamp.
        json = addCommonFields(json, view);
        postEvent(decode(new int[]{}, null, true).intern(), json);
        getDelegate().onViewReady(json, key, view);
    }

    @Override
    public final void onViewChanged(JSONObject json, K key, T view) {
        json = addCommonFields(json, view);
        // Process.getThreadPriority returns a value from -20 to 19, so adding 20 gives 0 to 39,
        // and shifting right by 6 gives 0; the length is therefore 13.
        postEvent(decipherBlocks(new int[]{}, (Process.getThreadPriority(0) + 20 >> 6) + 13).intern(), json);
        getDelegate().onViewChanged(json, key, view);
    }

    /**
     * Unlike the ready, changed and clicked methods, this one is not final, so a subclass may
     * override it and skip the fields, the log or the forward.
     */
    @Override
    public void onViewAttached(JSONObject json, K key, T view) {
        json = addCommonFields(json, view);
        postEvent(decode(new int[]{}, "", false).intern(), json);
        getDelegate().onViewAttached(json, key, view);
    }

    /**
     * Also overridable, like the three-argument onViewAttached.
     */
    @Override
    public void onViewFocused(JSONObject json, K key, T view) {
        json = addCommonFields(json, view);
        postEvent(decode(new int[]{}, "", true).intern(), json);
        getDelegate().onViewFocused(json, key, view);
    }

    @Override
    public final void onViewReady(JSONObject json, K key, Object data, T view) {
        json = addCommonFields(json, view);
        postEvent(decode(new int[]{}, "", true).intern(), json);
        getDelegate().onViewReady(json, key, data, view);
    }

    @Override
    public final void onViewClicked(JSONObject json, K key, T view) {
        json = addCommonFields(json, view);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The three-way comparison yields 1 for any thread time of 0 or more, giving a length of
        // 9.
        postEvent(decipherBlocks(new int[]{}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 8).intern(), json);
        getDelegate().onViewClicked(json, key, view);
    }

    @Override
    public final void onViewAttached(JSONObject json, K key, Object data, T view) {
        json = addCommonFields(json, view);
        postEvent(decode(new int[]{}, "", false).intern(), json);
        getDelegate().onViewAttached(json, key, data, view);
    }

    @Override
    public final void onViewChanged(JSONObject json, K key, Object data, T view) {
        json = addCommonFields(json, view);
        postEvent(decode(new int[]{}, "", false).intern(), json);
        getDelegate().onViewChanged(json, key, data, view);
    }

    // Adds the view name and the timestamp unless they are already present.
    private JSONObject addCommonFields(JSONObject json, T view) {
        try {
            // Values already present are kept, so a caller can supply its own name or time, and a
            // second pass through this method changes nothing.
            if (!json.has(JsonKeys.VIEW_NAME)) {
                json.put(JsonKeys.VIEW_NAME, getViewName(view));
            }
            if (!json.has(JsonKeys.TIMESTAMP)) {
                json.put(JsonKeys.TIMESTAMP, Clock.now());
            }
        } catch (JSONException e) {
            // On a JSON error the event still goes on with whatever fields were set; the error is
            // logged, not thrown. Here the lengths are 14 (15 - 1) and 25, because axisFromString
            // returns -1 for an unknown label.
            long threadTime = SystemClock.currentThreadTimeMillis();
            DebugLog.logError(decipherBlocks(new int[]{}, 15 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern(),
                    decipherBlocks(new int[]{}, 24 - MotionEvent.axisFromString("")).intern(), e);
        }
        // The same object is returned, changed in place.
        return json;
    }

    private void postEvent(String event, JSONObject json) {
        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the tag length is 14; the message
        // joins the runtime class name, a decoded string and the event name.
        DebugLog.log(decipherBlocks(new int[]{}, 14 - View.MeasureSpec.getMode(0)).intern(),
                getClass().getName() + decode(new int[]{}, "", true).intern() + event, json);
    }

    // Decodes a string stored as pairs of ints, each pair deciphered as one 64-bit block.
    private static String decipherBlocks(int[] data, int length) {
        // The halves and the block index live in static FeistelState fields, so the lock keeps
        // concurrent decodes from corrupting them.
        synchronized (FeistelState.lock) {
            char[] a = new char[4];
            // Each int yields two chars, so the buffer holds twice as many chars as there are
            // ints; length picks how many leading chars are returned.
            char[] res = new char[data.length << 1];
            int[] workingCopy = (int[]) cipherKey.clone();
            FeistelState.sC = 0;
            while (FeistelState.sC < data.length) {
                // Two ints form one 64-bit block. Each int is split into its high and low 16 bits
                // and rejoined, which leaves sB as the left half and sA as the right half.
                int pos = FeistelState.sC;
                int i = data[pos];
                a[0] = (char) (i >> 16);
                a[1] = (char) i;
                i = data[pos + 1];
                a[2] = (char) (i >> 16);
                a[3] = (char) i;
                FeistelState.sB = (a[0] << 16) + a[1];
                FeistelState.sA = (a[2] << 16) + a[3];
                // Reversing the key copy before the rounds runs them with the keys in reverse
                // order; the second reversal below restores the copy for the next block.
                FeistelState.reverseKey(workingCopy);
                // Each of the 16 rounds XORs the left half with a round key, mixes it through
                // compute, XORs the result into the right half, and swaps the halves.
                for (int r = 0; r < 16; r++) {
                    int mixed = FeistelState.compute(FeistelState.sB ^= workingCopy[r]) ^ FeistelState.sA;
                    FeistelState.sA = FeistelState.sB;
                    FeistelState.sB = mixed;
                }

                // Undoes the last round's swap, then applies key entries 16 and 17 to the halves.
                i = FeistelState.sB;
                FeistelState.sB = FeistelState.sA;
                FeistelState.sA = i;
                FeistelState.sA ^= workingCopy[16];
                FeistelState.sB ^= workingCopy[17];
                a[0] = (char) (FeistelState.sB >>> 16);
                a[1] = (char) FeistelState.sB;
                a[2] = (char) (FeistelState.sA >>> 16);
                a[3] = (char) FeistelState.sA;
                FeistelState.reverseKey(workingCopy);
                res[pos << 1] = a[0];
                res[(pos << 1) + 1] = a[1];
                res[(pos << 1) + 2] = a[2];
                res[(pos << 1) + 3] = a[3];
                // The index advances two ints per block, so data is consumed in pairs.
                FeistelState.sC = pos + 2;
            }
            // Example: 8 ints give 16 chars, and a length of 13 keeps the first 13.
            return new String(res, 0, length);
        }
    }

    // Decodes a slice of the encoded chars: optional key pass, rotation, reversal and shift.
    private static String decode(int[] data, String key, boolean invert) {
        try {
            // A null key skips the first pass; otherwise each key byte acts as a flag for the char
            // at the same position.
            byte[] keyBytes = key != null ? key.getBytes("") : null;

            synchronized (ReporterDecodeState.lock) {
                // data packs four ints: the start index into encodedChars, the slice length, the
                // amount subtracted in the last pass, and the rotation amount.
                int startIndex = data[0];
                int length = data[1];
                int shift = data[2];
                int secondaryShiftIndex = data[3];

                char[] mixup = new char[length];
                System.arraycopy(encodedChars, startIndex, mixup, 0, length);

                // Each output char is twice the input char minus the previous output char, plus
                // one where the flag byte is 1. Example: input 5 after a previous output of 3 with
                // flag 1 gives 1 + 10 - 3 = 8.
                if (keyBytes != null) {
                    char[] bytes = new char[length];
                    ReporterDecodeState.enc = 0;
                    char b = '\0';
                    while (ReporterDecodeState.enc < length) {
                        if (keyBytes[ReporterDecodeState.enc] == 1) {
                            bytes[ReporterDecodeState.enc] = (char) (1 + (mixup[ReporterDecodeState.enc] << 1) - b);
                        } else {
                            bytes[ReporterDecodeState.enc] = (char) ((mixup[ReporterDecodeState.enc] << 1) - b);
                        }
                        b = bytes[ReporterDecodeState.enc];
                        ReporterDecodeState.enc++;
                    }

                    mixup = bytes;
                }

                // Rotates left by secondaryShiftIndex; with length 5 and index 2, abcde becomes
                // cdeab.
                if (secondaryShiftIndex > 0) {
                    char[] decodeMixup = new char[length];
                    System.arraycopy(mixup, 0, decodeMixup, 0, length);
                    System.arraycopy(decodeMixup, 0, mixup, length - secondaryShiftIndex, secondaryShiftIndex);
                    System.arraycopy(decodeMixup, secondaryShiftIndex, mixup, 0, length - secondaryShiftIndex);
                }

                // Reverses the order of the chars.
                if (invert) {
                    char[] bytes = new char[length];
                    ReporterDecodeState.enc = 0;

                    while (ReporterDecodeState.enc < length) {
                        bytes[ReporterDecodeState.enc] = mixup[length - ReporterDecodeState.enc - 1];
                        ReporterDecodeState.enc++;
                    }
                    mixup = bytes;
                }

                // Subtracts data[2], the same value as shift, from every char; a shift of zero or
                // less skips this pass.
                if (shift > 0) {
                    ReporterDecodeState.enc = 0;
                    while (ReporterDecodeState.enc < length) {
                        mixup[ReporterDecodeState.enc] -= data[2];
                        ReporterDecodeState.enc++;
                    }
                }

                return String.valueOf(mixup);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so Java's checked-exception rules do not apply to
        // it. The RuntimeException return type lets callers write throw rethrowUnchecked(th),
        // which ends the path.
        throw (E) thrown;
    }
}
