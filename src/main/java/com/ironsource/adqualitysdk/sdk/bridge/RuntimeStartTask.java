/*
 * Starts a runtime after its version check and reports the outcome. execute starts the runtime,
 * posts a STARTED notice to the main thread and logs the session id. onError marks the device's
 * session entry false, posts an error notice, reports the error and logs a warning. All log and
 * report texts come from decryptLabel, which maps indices through a character table under
 * ByteDecodeState's lock. The static counters step each other in turn, modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class RuntimeStartTask extends Task {
    /**
     * Step counters that execute and onError advance from each other. Each update takes the result
     * modulo 128, so it lands in 0..127.
     */
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * These pick decryptLabel's branch: flagA selects the byte input, then flagB the char input,
     * otherwise the int array is used.
     */
    private static boolean flagA = true;
    /**
     * Subtracted from every table entry that decryptLabel reads.
     */
    private static int stateC = 1;
    private static boolean flagB = true;
    /**
     * Character table that decryptLabel indexes into.
     */
    private static char[] decodeTable = {};

    /**
     * Supplies the runtime, the ad network and the initializer this task acts on.
     */
    private VersionCheckTask owner;

    @Override
    public final void execute() {
        // The runtime is started before the STARTED notice is posted, so the notice never comes
        // ahead of the start.
        owner.runtime.start();
        // The notice is posted to the main thread while this task goes on without waiting.
        MainThreadPoster.runOnMainThread(new StatusNoticeTask(AdNetworkInitializer.getNotifier(owner.owner), owner.adNetwork,
                Notice.Status.STARTED));
        // Debug line made of a label, then the session id with a second label appended. Each
        // label's table offset comes from the Android call plus a constant.
        DebugLog.d(decryptLabel(
                null,
                (byte) KeyEvent.getModifierMetaStateMask() + 128,
                null,
                "").intern(),
                new StringBuilder().append(owner.runtime.getSessionId()).append(decryptLabel(
                null,
                ExpandableListView.getPackedPositionChild(0L) + 0 + 128,
                null,
                "").intern()).toString());
        // Advances the counters. With flowCounter 0, next is 113 and flowState becomes 113 % 128 =
        // 113; since next is odd, execute returns normally.
        int next = flowCounter + 113;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public RuntimeStartTask(VersionCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable error) {
        // onError steps the counter from flowState. With flowState 113, flowCounter becomes 140 %
        // 128 = 12.
        flowCounter = (flowState + 27) % 128;
        // Marks the device's entry in the session map with false under a decoded key.
        try {
            ((JSONObject) AdNetworkInitializer.getSessionMap(owner.owner).get(owner.runtime.getDeviceId())).put
                    (decryptLabel(
                null,
                127 - TextUtils.getOffsetBefore("", 0) + 0,
                null,
                "").intern(), false);
            flowState = (flowCounter + 113) % 128;
        } catch (JSONException jsonError) {
            // A JSONException from the update is only logged, so the notice, report and warning
            // below still happen.
            DebugLog.e(decryptLabel(
                    null,
                    ExpandableListView.getPackedPositionType(0L) + 0 + 127,
                    null,
                    "").intern(),
                    decryptLabel(
                            null,
                            127 + 1 - (ViewConfiguration.getScrollFriction() > 0.0F ? 1 : (ViewConfiguration
                                    .getScrollFriction() == 0.0F ? 0 : -1)) + 0,
                            null,
                            "").intern(), jsonError);
        }

        // The error notice goes to the main thread once the session update has either been done or
        // logged.
        MainThreadPoster.runOnMainThread(new ErrorNoticeTask(AdNetworkInitializer.getNotifier(owner.owner), owner.adNetwork,
                Notice.Error.THIRD));
        // Reports the error with a message built from a label, the session id and a suffix label,
        // and passes three true flags to the reporter.
        ErrorReporter.report(decryptLabel(
                null,
                127 - View.combineMeasuredStates(0, 0) + 0,
                null,
                "").intern(),
                com.google.firebase.crashlytics.internal.model.a_2.z(
                        (new StringBuilder()).append(decryptLabel(
                                null,
                                127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 0,
                                null,
                                "").intern()).append(owner.runtime.getSessionId())
                        , decryptLabel(
                                null,
                                TextUtils.getOffsetBefore("", 0) + 0 + 127,
                                null,
                                "")), error, true, true, true);
        // Warning log made of a label, the session id and a closing label, matching the report
        // above.
        DebugLog.w(decryptLabel(
                null,
                127 - Color.alpha(0) + 0,
                null,
                "").intern(),
                (new StringBuilder())
                        .append(decryptLabel(
                                null,
                                127 + (ViewConfiguration.getScrollDefaultDelay() >> 16) + 0,
                                null,
                                "").intern())
                        .append(owner.runtime.getSessionId())
                        .append(decryptLabel(
                                null,
                                127 + Color.red(0) + 0,
                                null,
                                "").intern())
                        .toString());
    }

    // Decodes a string by reading the character table backwards through the given indices.
    private static String decryptLabel(String text, int offset, int[] arr, String salt) {
        try {
            // The salt becomes bytes and the text becomes chars. Either stays null when its source
            // is null, and only the branch the flags choose reads it.
            byte[] b2 = salt != null ? salt.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            char[] data;
            // All callers share ByteDecodeState's index and length, so the lock keeps two decodes
            // from stepping each other's counters.
            synchronized (ByteDecodeState.lock) {
                char[] table = decodeTable;
                int n = stateC;
                // Byte branch: output char i is table[b2[len-1-i] + offset] - stateC, so the input
                // is read from its end. With offset 128, stateC 1 and a last byte of 5, the first
                // output char is table[133] - 1.
                if (flagA) {
                    ByteDecodeState.length = b2.length;
                    data = new char[ByteDecodeState.length];
                    for (ByteDecodeState.index = 0;
                         ByteDecodeState.index < ByteDecodeState.length;
                         ++ByteDecodeState.index) {
                        data[ByteDecodeState.index] =
                                (char) (
                                        table[b2[ByteDecodeState.length - 1 - ByteDecodeState.index] + offset] -
                                                n);
                    }
                    return new String(data);
                }

                // Char branch: the same backward walk, but offset is subtracted from each char
                // before indexing.
                if (flagB) {
                    ByteDecodeState.length = chars.length;
                    data = new char[ByteDecodeState.length];
                    for (ByteDecodeState.index = 0;
                         ByteDecodeState.index < ByteDecodeState.length;
                         ++ByteDecodeState.index) {
                        data[ByteDecodeState.index] =
                                (char) (
                                        table[chars[ByteDecodeState.length - 1 - ByteDecodeState.index] - offset] -
                                                n);
                    }
                    return new String(data);
                }

                // Int-array branch, reached only when both flags are false. It does the same
                // backward walk with offset subtracted.
                ByteDecodeState.length = arr.length;
                data = new char[ByteDecodeState.length];
                for (ByteDecodeState.index = 0;
                     ByteDecodeState.index < ByteDecodeState.length;
                     ++ByteDecodeState.index) {
                    data[ByteDecodeState.index] =
                            (char) (table[arr[ByteDecodeState.length - 1 - ByteDecodeState.index] -
                                    offset] - n);
                }
                String s = new String(data);
                return s;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow unwrapped, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable escapes with no wrapper. The
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
