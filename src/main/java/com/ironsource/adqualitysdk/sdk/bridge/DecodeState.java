/*
 * Holds one shared monitor and many static int working fields. Because the fields are class-wide,
 * any decoder using them has to hold lock (or LOCK, the same object) for its whole pass, or two
 * threads would overwrite each other's positions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders: the fields they lock on and step through.
final class DecodeState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int charA;
    static int charB;
    static int col1;
    static int col2;
    static int colA;
    static int colB;
    static int first;
    static int firstColumn;
    static int firstQuot;
    static int firstRem;
    static int firstRow;
    static int index;
    static int quotient1;
    static int quotient2;
    static int remainder1;
    static int remainder2;
    static int row1;
    static int row2;
    static int rowA;
    static int rowB;
    static int second;
    static int secondColumn;
    static int secondQuot;
    static int secondRem;
    static int secondRow;

    private DecodeState() {
    }
}
