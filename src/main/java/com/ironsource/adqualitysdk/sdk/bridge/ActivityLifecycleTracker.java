/*
 * Reacts to activity start and stop callbacks by handing work to MainThreadPoster rather than
 * doing it inline, and builds the JSON description of an activity that those tasks log. Start
 * posts an ActivityEventTask and stop posts an ActivityStopTask. Each task holds this tracker so
 * it can reach the shared EventManager. getActivityInfo delegates to buildActivityInfo, which puts
 * the activity's class name under a decoded key. If that put fails, it logs a decoded message and
 * still returns the object, which is then empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityLifecycleTracker implements ActivityCallbacks {
    /**
     * Read by the posted tasks through the tracker, so they all report to the same EventManager.
     */
    final EventManager manager;

    @Override
    public final void onActivityStarted(Activity activity) {
        // The callback only builds and passes the task, so no logging runs inside
        // onActivityStarted itself.
        MainThreadPoster.runOnWorkerIfMain(new ActivityEventTask(this, activity));
        int next = cycleB + 121;
        cycleA = next % 128;
        if (next % 2 == 0) throw null;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        MainThreadPoster.runOnWorkerIfMain(new ActivityStopTask(this, activity));
        cycleB = (cycleA + 21) % 128;
    }

    public ActivityLifecycleTracker(EventManager eventManager) {
        this.manager = eventManager;
    }

    public static JSONObject getActivityInfo(Activity activity) {
        cycleB = (cycleA + 85) % 128;
        JSONObject r = buildActivityInfo(activity);
        cycleB = (cycleA + 59) % 128;
        if (cycleB % 2 != 0) throw null;
        return r;
    }

    private static JSONObject buildActivityInfo(Activity activity) {
        boolean s = false;
        JSONObject json = new JSONObject();
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The key's length comes from the sign of elapsedRealtime: a positive uptime gives 8 -
            // 1 = 7 chars. getFadingEdgeLength() >> 16 is 0 for ordinary lengths, which gives a
            // shift of 180.
            json.put(
                    decryptString(
                              8 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)),
                              180 + (ViewConfiguration.getFadingEdgeLength() >> 16),
                            s,
                              "",
                                     7 - View.resolveSizeAndState(0, 0, 0)).intern(),
                    activity.getClass().getName()
            );
            cycleB = (cycleA + 47) % 128;
        } catch (JSONException e) {
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String source = decryptString((actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)) + 8,
                             0xb9 - Color.red(0),
                            s,
                              "",
                                     7 - TextUtils.indexOf("", '0')).intern();
            int length = 26 - (ViewConfiguration.getEdgeSlop() >> 16);
            long nextActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            DebugLog.logMessage(
                    source,
                    decryptString(length,
                             0xb1 + (nextActionKeyTimeout < 0L ? -1 : (nextActionKeyTimeout == 0L ? 0 : 1)),
                            s, "",
                                     7 - View.resolveSizeAndState(0, 0, 0)).intern()
            );
        }
        cycleB = (cycleA + 101) % 128;
        if (cycleB % 2 != 0) { int unreachable = 91 / 0; }
        return json;
    }

    // String decryption helpers
    private static int cycleA = 1, cycleB = 0;
    private static int cycle = 0x51;

    /**
     * Reads the first l chars of s, so s must have at least l chars and size must not exceed l, or
     * the array accesses and arraycopy calls throw. Example: with sh = 180 and cycle = 0x51 (81),
     * each char grows by 99. With l = 4 and size = 2, the order abcd becomes cdab, and r then
     * reverses it to badc.
     */
    private static String decryptString(int l, int sh, boolean r, String s, int size) {
        // Each char is offset by sh, then by cycle.
        char[] data = s == null ? null : s.toCharArray();
        // ByteCipher's index, temp and shift are static and shared by all callers, so the lock
        // keeps concurrent decodes from corrupting each other.
        synchronized (ByteCipher.lock) {
            char[] result = new char[l];
            ByteCipher.index = 0;
            while (ByteCipher.index < l) {
                ByteCipher.temp = data[ByteCipher.index];
                result[ByteCipher.index] = (char) (ByteCipher.temp + sh);
                result[ByteCipher.index] -= cycle;
                ByteCipher.index++;
            }
            if (size > 0) {
                // Rotate the result left by size.
                ByteCipher.shift = size;
                char[] buffer = new char[l];
                System.arraycopy(result, 0, buffer, 0, l);
                System.arraycopy(buffer, 0, result, l - ByteCipher.shift, ByteCipher.shift);
                System.arraycopy(buffer, ByteCipher.shift, result, 0, l - ByteCipher.shift);
            }
            if (r) {
                // Reverse the result.
                char[] invert = new char[l];
                ByteCipher.index = 0;
                while (ByteCipher.index < l) {
                    invert[ByteCipher.index] = result[l-ByteCipher.index-1];
                    ByteCipher.index++;
                }
                result = invert;
            }
            return new String(result);
        }
    }
}
