/*
 * Runs the work for an activity start as a queued task. It first records an event through the
 * manager's event logger, then logs a named event that carries the activity's description from
 * ActivityLifecycleTracker.getActivityInfo. The task keeps the tracker and activity it was built
 * with, and the local decodeText helper supplies both event names.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;

final class ActivityEventTask extends Task {
    private Activity activity;
    private ActivityLifecycleTracker outerTracker;
    private static int stateCounter = 0, stateIndex = 1;
    public ActivityEventTask(ActivityLifecycleTracker outerTracker, Activity activity) {
        this.outerTracker = outerTracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        stateCounter = (stateIndex + 39) % 128;
        // The logger call comes before logEvent, so the first event is recorded before the
        // activity description is built.
        EventManager.getEventLogger(outerTracker.manager).onEvent(decodeText(
                "",
                      14 - Color.alpha(0)
        ).intern());
        outerTracker.manager.logEvent(
                decodeText(
                        "",
                              (ImageFormat.getBitsPerPixel(0) + 15)
                ).intern(),
        ActivityLifecycleTracker.getActivityInfo(activity));
        int next = stateCounter + 57;
        stateIndex = next % 128;
        if (next % 2 == 0) throw null;
    }
    
    // String decryption helpers
    private static char keyA = 0x1635, keyB = 0xc173, keyC = 0x90b8, keyD = 0x123e;
    /**
     * Takes the chars of s two at a time and runs sixteen inverse rounds on each pair, mixing in
     * the four key fields and a round key that drops by 0x9e37 each round. It then keeps the first
     * l chars. The index lives in the static TeaDecodeState and is shared, so the lock keeps
     * decodes on different threads from interleaving.
     */
    private static String decodeText(String s, int l) {
        char[] c1 = (s != null ? s.toCharArray() : null);
        synchronized (TeaDecodeState.lock) {
            char[] result = new char[c1.length];
            TeaDecodeState.index = 0;
            char[] block = new char[2];
            while (TeaDecodeState.index < c1.length) {
                block[0] = c1[TeaDecodeState.index];
                block[1] = c1[TeaDecodeState.index + 1];
                int key = 0xe370;
                for (int i = 0; i < 16; i++) {
                    block[1] -= ((block[0] << 4) + keyC) ^ (block[0] + key) ^ ((block[0] >>> 5) + keyA);
                    block[0] -= ((block[1] << 4) + keyB) ^ (block[1] + key) ^ ((block[1] >>> 5) + keyD);
                    key -= 0x9e37;
                }
                result[TeaDecodeState.index++] = block[0];
                result[TeaDecodeState.index++] = block[1];
            }
            return new String(result, 0, l);
        }
    }
}
