/*
 * Writes a status line for one event record to the batch sink. The line is a decoded prefix, then
 * the count, then a decoded middle part, then the label. decodeLabel produces both decoded parts
 * by XORing each char with the key times its index and a fixed long, under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.ViewConfiguration;

final class StatusReportTask extends Task {
    private String label;
    private BatchResultListener outer;
    private EventRecord record;
    private int count;

    public StatusReportTask(BatchResultListener outer,
                    EventRecord record, int count, String label) {
        this.outer = outer;
        this.record = record;
        this.count = count;
        this.label = label;
    }

    @Override
    public final void execute() {
        outer.batch.sink.write(record,
                decodeLabel(
                        "",
                              (51307 - (ViewConfiguration.getPressedStateDuration() >> 16))
                ).intern()
                + count + decodeLabel(
                        "",
                              ((Process.getThreadPriority(0) + 20 >> 6) + 24611)
                ).intern()
                + label
        );
        stateIndex = (stateCounter + 119) % 128;
    }

    // String decryption helpers
    private static long keyLong = 3190060988742080567L;
    private static int stateCounter = 1, stateIndex = 0;
    /**
     * Example: at index 0 the product term is 0, so the first char is XORed only with the low 16
     * bits of keyLong. Each later char also mixes in k * index, truncated to a char. CipherState's
     * key and index are static, so the lock keeps callers from overwriting each other's state.
     */
    private static String decodeLabel(String s, int k) {
        char[] c1 = (s != null ? s.toCharArray() : null);
        synchronized (CipherState.lock) {
            CipherState.key = k;
            char[] result = new char[c1.length];
            CipherState.index = 0;
            while (CipherState.index < c1.length) {
                result[CipherState.index] = (char)(c1[CipherState.index] ^ CipherState.key * CipherState.index ^ keyLong);
                CipherState.index++;
            }
            return new String(result);
        }
    }
}
