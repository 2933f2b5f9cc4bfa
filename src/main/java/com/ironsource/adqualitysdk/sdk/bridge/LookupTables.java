/*
 * Holds four int tables of 256 entries each, created once in a single shared instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The substitution tables of CipherTables' decoder; the tables are missing, so they are empty and decode nothing. */
final class LookupTables {
    static final LookupTables instance = new LookupTables();

    final int[][] tables = new int[4][256];

    private LookupTables() {
    }
}
