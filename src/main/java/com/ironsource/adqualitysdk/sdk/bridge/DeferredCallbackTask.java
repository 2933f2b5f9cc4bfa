/*
 * Runs after a generated event has been processed. It asks the EventManager to schedule a send,
 * then runs the follow-up task held by the owning GeneratedEventHandler, if there is one. An
 * exception from that task is caught and passed to ErrorReporter with two decoded strings, so a
 * failing callback does not escape the worker. decryptString builds those strings with a
 * multiply-and-carry generator seeded from a state text, a key text and a seed, under a shared
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;

final class DeferredCallbackTask extends Task {
    private GeneratedEventHandler parentHandler;
    public DeferredCallbackTask(GeneratedEventHandler parent) {
        parentHandler = parent;
    }

    @Override
    public final void execute() {
        lastSequence = (sequenceState + 83) % 128;
        // Scheduling comes first, so the send is still queued even if the follow-up task throws.
        EventManager.scheduleSend(parentHandler.manager);
        if (parentHandler.task != null) {
            int next = lastSequence + 103;
            sequenceState = next % 128;
            try {
                parentHandler.task.run();
                if (next % 2 == 0) {
                    throw null;
                }
            } catch (Exception e) {
                ErrorReporter.report(
                        decryptString(
                                     (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                  "",
                                  "\0\0\0\0",
                                  "",
                                         -1501571352 - MotionEvent.axisFromString("")
                        ).intern(),
                        decryptString(
                                    (char) (Color.rgb(0, 0, 0) + 16791617),
                                  "",
                                  "\0\0\0\0",
                                  "",
                                         TextUtils.getCapsMode("", 0, 0)
                        ).intern(),
                    e, false, false, true
                );
            }
        }
    }

    // String decryption helpers
    private static int decodeSeed = -1527962425;
    private static char decodedChar;
    private static long keyMask;
    private static int lastSequence = 0, sequenceState = 1;
    /**
     * The seed XORs state slot 0 and keyOffset is added to key slot 2. For each index i, the value
     * is (state[i % 4] * 32718 + key[(i + 2) % 4]) mod 65535. The quotient of state[(i + 3) % 4] *
     * 32718 plus the same carry becomes the new key slot (i + 3) % 4, and the value replaces state
     * slot (i + 3) % 4. Each output char is that value XORed with the data char and the static
     * masks. Both texts need at least four chars.
     */
    private static String decryptString(char seed, String stateText, String keyText, String data, int keyOffset) {
        char[] chars = (data != null ? data.toCharArray() : null);
        char[] keys = (keyText != null ? keyText.toCharArray() : null);
        char[] state = (stateText != null ? stateText.toCharArray() : null);
        synchronized (CharDecoderState.lock) {
            char[] stateCopy = state.clone();
            char[] keysCopy = keys.clone();
            stateCopy[0] ^= seed;
            keysCopy[2] += (char) keyOffset;
            int length = chars.length;
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                int w1 = CharDecoderState.index;
                int w2 = (CharDecoderState.index + 2) % 4;
                int w3 = (CharDecoderState.index + 3) % 4;
                CharDecoderState.value = (char)((stateCopy[w1 % 4] * 32718 + keysCopy[w2]) % 65535);
                keysCopy[w3] = (char)((stateCopy[w3] * 32718 + keysCopy[w2]) / 65535);
                stateCopy[w3] = CharDecoderState.value;
                result[CharDecoderState.index] = (char)(CharDecoderState.value ^ chars[CharDecoderState.index] ^ keyMask ^ decodeSeed ^ decodedChar);
                CharDecoderState.index++;
            }
            return new String(result);
        }
    }
}
