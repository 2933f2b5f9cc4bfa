/*
 * Sends the pending event batch of the listener's manager when run as a Task. If sending throws,
 * the failure is logged through DebugLog with two labels built by decodeBlocks, and the manager is
 * told to stop sending, so the error never reaches Task's own report. decodeBlocks runs a 16-round
 * Feistel-style decryption over pairs of ints while holding CipherTables.lock, because its working
 * values live in CipherTables' static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.Process;

final class SendBatchTask extends Task {
    private static int keyTable[] = new int[0];
    private static int stateA = 0, stateB = 1;
    /**
     * The manager whose batch is sent, or stopped after a failure.
     */
    private DelayedRetryListener outerListener;

    public SendBatchTask(DelayedRetryListener listener) {
        outerListener = listener;
    }

    @Override
    public final void execute() {
        stateA = (stateB + 53) % 128;
        try {
            EventManager.sendBatch(outerListener.manager);
        } catch (Throwable e) {
            long elapsedCpuTime = Process.getElapsedCpuTime();
            // The second argument of each decodeBlocks call is the number of decoded chars kept
            // for the label.
            DebugLog.log(
                   decodeBlocks(new int[]{
                           }, 10 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))).intern(),
                   decodeBlocks(new int[]{
                           }, 32 + ImageFormat.getBitsPerPixel(0)).intern(),
                     e
            );
            // Sending is stopped for this manager after the failure is logged, and the method
            // returns without updating stateB.
            EventManager.stopSending(outerListener.manager);
            return;
        }
        stateB = (stateA + 11) % 128;
    }
    
    /**
     * Each pair of ints is one 64-bit block that becomes four chars, so gen holds twice as many
     * chars as args has ints, and s of them form the string; key is a clone, so keyTable itself is
     * never changed.
     */
    private static String decodeBlocks(int[] args, int s) {
        int v = 0;
        // The lock is held because indexA, indexB and indexC are shared statics that other callers
        // step through too.
        synchronized (CipherTables.lock) {
            char[] c = new char[4];
            char[] gen = new char[args.length << 1];
            int[] key = keyTable.clone();
            CipherTables.indexC = 0;
            while (CipherTables.indexC < args.length) {
                c[0] = (char)(args[CipherTables.indexC] >> 16);
                c[1] = (char)args[CipherTables.indexC];
                c[2] = (char)(args[CipherTables.indexC + 1] >> 16);
                c[3] = (char)args[CipherTables.indexC + 1];
                // indexB takes the first int of the block and indexA the second, each rebuilt from
                // its high and low halves.
                CipherTables.indexB = (c[0] << 16) + c[1];
                CipherTables.indexA = (c[2] << 16) + c[3];
                // Only the cloned key is transformed, once before the rounds and again after the
                // block.
                CipherTables.reverseInPlace(key);
                // Each round XORs B with its round key, XORs A with the lookup of B, then uses add
                // and subtract to swap A and B without a temporary.
                for (v = 0; v < 16; v++) {
                    CipherTables.indexB ^= key[v];
                    CipherTables.indexA ^= CipherTables.lookupTable(CipherTables.indexB);
                    CipherTables.indexA += CipherTables.indexB;
                    CipherTables.indexB = CipherTables.indexA - CipherTables.indexB;
                    CipherTables.indexA = CipherTables.indexA - CipherTables.indexB;
                }
                // Undoes the swap of the last round, then XORs the halves with key[16] and
                // key[17].
                v = CipherTables.indexB;
                CipherTables.indexB = CipherTables.indexA;
                CipherTables.indexA = v;
                CipherTables.indexA ^= key[16];
                CipherTables.indexB ^= key[17];
                c[0] = (char)(CipherTables.indexB >>> 16);
                c[1] = (char)CipherTables.indexB;
                c[2] = (char)(CipherTables.indexA >>> 16);
                c[3] = (char)CipherTables.indexA;
                CipherTables.reverseInPlace(key);
                // The block at indexC fills output chars 2*indexC to 2*indexC+3, so the block at
                // indexC 2 fills chars 4 to 7.
                gen[CipherTables.indexC << 1] = c[0];
                gen[(CipherTables.indexC << 1) + 1] = c[1];
                gen[(CipherTables.indexC << 1) + 2] = c[2];
                gen[(CipherTables.indexC << 1) + 3] = c[3];
                // indexC moves two ints per block, so args must have an even length or the second
                // read goes past its end.
                CipherTables.indexC += 2;
            }
            return new String(gen, 0, s);
        }
    }
}
