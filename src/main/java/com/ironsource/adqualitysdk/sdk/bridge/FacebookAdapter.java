/*
 * Exposes the com.facebook.ads integration to the adapter framework: getSdkClass returns
 * AdSettings, getAdapterName and getSdkKey produce their strings through decode, and
 * createProvider wraps the key in a FacebookBridge. decode rebuilds text from a slice of keyChars
 * in a fixed order of stages: bit unfolding, left rotation, optional reversal and a subtraction.
 * It holds DecoderState.lock for the whole pass because its loop index lives in that shared state.
 * Each accessor also updates the static counters, whose parity picks its branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdSettings;

public final class FacebookAdapter extends BaseAdapter {
    private static char[] keyChars = {};
    // Rolling counters; their parity selects the branch taken in each accessor.
    private static int nextCounter = 1;
    private static int counter = 0;

    @Override
    public final Class getSdkClass() {
        int i = nextCounter + 19;
        counter = i % 128;
        if (i % 2 != 0) {
            int quotient = 59 / 0;
        }
        return AdSettings.class;
    }

    @Override
    public final String getAdapterName() {
        nextCounter = (counter + 11) % 128;
        String intern = decode("", false, new int[]{}).intern();
        int i = nextCounter + 7;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final String getSdkKey() {
        int i = counter + 47;
        nextCounter = i % 128;
        // The parity of counter + 47 sets the reverse flag; with counter at 0 the sum 47 is odd,
        // so decode reverses.
        String intern = (i % 2 == 0 ? decode("", false, new int[]{}) : decode("", true, new int[]{})).intern();
        return intern;
    }

    // Takes a slice of keyChars, undoes the bit encoding, rotation, reversal and shift given by the parameters.
    private static String decode(String str, boolean reverse, int[] iArr) {
        try {
            byte[] bits = str != null ? str.getBytes("") : null;
            synchronized (DecoderState.lock) {
                // iArr must hold at least four entries, read as offset, length, shift and
                // rotation; an offset plus length beyond keyChars fails in arraycopy.
                int offset = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] chars = new char[length];
                System.arraycopy(keyChars, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = 0;
                    while (true) {
                        int position = DecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        if (bits[position] == 1) {
                            // Each output char is twice the stored char plus its bit, minus the
                            // previous output: stored 5 with bit 1 gives 11, then stored 7 with
                            // bit 0 gives 14 - 11 = 3.
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        DecoderState.index = position + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // These two copies rotate left by rotation: length 5 with rotation 2 turns
                    // abcde into cdeab.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (true) {
                        int position = DecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        DecoderState.index = position + 1;
                    }
                    chars = reversed;
                }
                // The subtraction runs last, after rotation and reversal, and uses iArr[2], which
                // is the same value as shift.
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (true) {
                        int position = DecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] = (char) (chars[position] - iArr[2]);
                        DecoderState.index = position + 1;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from getBytes, reaches the caller
            // unchanged through sneakyThrow; its return type only lets this line be written as a
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final AdProvider createProvider() {
        // getSdkKey already writes nextCounter, and the assignment below then overwrites it.
        FacebookBridge provider = new FacebookBridge(getSdkKey());
        int i = counter + 23;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            int quotient = 44 / 0;
        }
        return provider;
    }
}
