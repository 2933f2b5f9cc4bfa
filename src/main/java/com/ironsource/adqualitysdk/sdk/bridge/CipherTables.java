/*
 * Provides a shared lock, three static index fields, an in-place array reversal, and a function
 * that mixes an int's four bytes through the tables held by LookupTables.instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherTables {

    public static final Object lock = new Object();
    public static int indexA;
    public static int indexB;
    public static int indexC;

    /**
     * Swaps each element with its mirror up to the midpoint, so for length 5 it swaps 0↔4 and 1↔3
     * and leaves index 2 untouched.
     */
    public static void reverseInPlace(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = temp;
        }
    }

    // Mixes the four bytes of the input through the shared substitution tables.
    public static int lookupTable(int inputValue) {
        int[][] tables = LookupTables.instance.tables;
        // With bytes b0 (high) to b3 (low), the result is t3[b3] + (t2[b2] ^ (t0[b0] + t1[b1])),
        // and int overflow wraps.
        return tables[3][inputValue & 0xFF] +
                (tables[2][(inputValue >>> 8) & 0xFF] ^ (tables[0][inputValue >>> 24] + tables[1][(inputValue >>> 16) & 0xFF]));
    }
}
