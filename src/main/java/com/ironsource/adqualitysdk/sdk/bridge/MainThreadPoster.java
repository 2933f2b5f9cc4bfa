/*
 * Routes Task objects either to the Android main looper or to one background HandlerThread, and
 * runs them inline when the caller is already on the thread it needs. Both handlers are built once
 * in the static initializer and shared by every caller. The worker handler is null if its thread
 * could not be started. Each post method catches only Error from the handler call, logs it through
 * DebugLog with decoded tag and message strings, and then drops the task. Nearly every method
 * rewrites the static counters cursor and sequence modulo 128, and the counters hold no task data.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class MainThreadPoster {

    /**
     * Both counters stay within 0 to 127 because every update takes a sum modulo 128. They are
     * shared static state written without synchronization.
     */
    private static int cursor;
    private static int sequence = 1;
    /**
     * Only decodeString reads keyTable and modulus. modulus is the width used to split a char into
     * a row and a column.
     */
    private static char[] keyTable;
    private static char modulus;
    private static final Handler mainHandler;
    private static final Handler workerHandler;
    static {
        // initKeys must run before createWorkerHandler, because createWorkerHandler calls
        // decodeString for the thread name and decodeString reads keyTable and modulus.
        initKeys();
        // A handler bound to the main looper accepts posts from any thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // The background thread starts at class load, the first time this class is used.
        workerHandler = createWorkerHandler();
        cursor = (sequence + 105) % 128;
    }

    public static Handler getMainHandler() {
        int i = sequence = (cursor + 37) % 128;
        Handler handler = mainHandler;
        int i2 = i + 115;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return handler;
    }

    public static Handler getWorkerHandler() {
        int i = sequence + 41;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return workerHandler;
    }

    /**
     * Compares the calling thread's looper to the main looper. A thread that never prepared a
     * looper gets null from myLooper, so it reports false.
     */
    public static boolean isMainThread() {
        boolean z;
        cursor = (sequence + 101) % 128;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cursor = (sequence + 35) % 128;
            z = true;
        } else {
            sequence = (cursor + 95) % 128;
            z = false;
        }
        return z;
    }

    /**
     * Queues the task at the end of the main looper's queue and returns at once. The boolean
     * result of post is not checked.
     */
    public static void postToMain(final Task task) {
        sequence = (cursor + 41) % 128;
        try {
            getMainHandler().post(task);
        } catch (Error e) {
            String tag = decodeString("", (byte) (87 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0') + 13).intern();
            byte b = (byte) (12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            DebugLog.log(tag, decodeString("", b, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29).intern(), false);
            return;
        }
        sequence = (cursor + 59) % 128;
    }

    /**
     * j is a delay in milliseconds. Handler.postDelayed measures it on the uptime clock, so time
     * the device spends in deep sleep does not count toward it.
     */
    public static void postDelayedToMain(final Task task, long j) {
        cursor = (sequence + 3) % 128;
        try {
            getMainHandler().postDelayed(task, j);
        } catch (Error e) {
            byte b = (byte) (88 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String tag = decodeString("", b, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            DebugLog.log(tag, decodeString("", (byte) (89 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 37 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), false);
            return;
        }
        sequence = (cursor + 49) % 128;
    }

    /**
     * When already on the main thread, the task runs synchronously and finishes before this method
     * returns. Otherwise it is posted and runs later, after this method has returned.
     */
    public static void runOnMainThread(Task task) {
        int i = cursor + 31;
        sequence = i % 128;
        if (i % 2 == 0) {
            boolean z = isMainThread();
            int i1 = 19 / 0;
            if (z) {
                task.run();
                return;
            }
        } else if (isMainThread()) {
            task.run();
            return;
        }
        postToMain(task);
        int i2 = cursor + 73;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Keeps the task off the main thread. A call from the main thread queues it on the worker,
     * while a call from any other thread runs it right away on the caller's thread, which need not
     * be the worker.
     */
    public static void runOnWorkerIfMain(Task task) {
        if (isMainThread()) {
            sequence = (cursor + 73) % 128;
            postToWorker(task);
            return;
        }
        task.run();
        cursor = (sequence + 73) % 128;
    }

    /**
     * Tasks posted here run one at a time, in the order they were posted, on the single worker
     * thread.
     */
    public static void postToWorker(final Task task) {
        sequence = (cursor + 95) % 128;
        try {
            getWorkerHandler().post(task);
        } catch (Error e) {
            DebugLog.log(decodeString("", (byte) (ExpandableListView.getPackedPositionChild(0L) + 89), 11 - android.os.Process.getGidForName("")).intern(), decodeString("", (byte) (34 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 36 - Color.green(0)).intern(), false);
            return;
        }
        cursor = (sequence + 43) % 128;
    }

    /**
     * A delayed worker task still shares the one worker thread, so a long earlier task can push
     * back when it starts.
     */
    public static void postDelayedToWorker(final Task task, long j) {
        int i = cursor + 125;
        sequence = i % 128;
        try {
            if (i % 2 != 0) {
                getWorkerHandler().postDelayed(task, j);
            } else {
                getWorkerHandler().postDelayed(task, j);
                throw null;
            }
        } catch (Error e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            DebugLog.log(decodeString("", (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 88), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12).intern(), decodeString("", (byte) (AndroidCharacter.getMirror('0') - 14), 35 - TextUtils.indexOf("", '0', 0)).intern(), false);
            return;
        }
        cursor = (sequence + 27) % 128;
    }

    // Starts the background thread, retrying up to three times; returns null if it cannot be started.
    private static Handler createWorkerHandler() {
        // The outer catch covers any Error thrown while building the thread or decoding its name.
        // In that case the method logs with the flag set to true and returns null.
        try {
            HandlerThread handlerThread = new HandlerThread(decodeString("", (byte) (95 - (ViewConfiguration.getJumpTapTimeout() >> 16)), KeyEvent.keyCodeFromString("") + 10).intern());
            cursor = (sequence + 73) % 128;
            int i = 0;
            // Start is tried at most three times, and each Error from start or getLooper is logged
            // and counted. getLooper blocks until the new thread has prepared its looper, so the
            // returned handler is ready to accept posts.
            while (true) {
                if (i >= 3) {
                    cursor = (sequence + 83) % 128;
                    return null;
                }
                try {
                    handlerThread.start();
                    return new Handler(handlerThread.getLooper());
                } catch (Error e) {
                    DebugLog.log(decodeString("", (byte) (88 - (android.os.Process.myTid() >> 22)), KeyEvent.getDeadChar(0, 0) + 12).intern(), decodeString("", (byte) (75 - TextUtils.indexOf("", '0')), 48 - Color.alpha(0)).intern(), true);
                    i++;
                }
            }
        } catch (Error e2) {
            DebugLog.log(decodeString("", (byte) (88 - KeyEvent.getDeadChar(0, 0)), 12 - TextUtils.indexOf("", "")).intern(), decodeString("", (byte) (Drawable.resolveOpacity(0, 0) + 29), 34 - TextUtils.lastIndexOf("", '0', 0)).intern(), true);
            return null;
        }
    }

    /**
     * Sets the width and the table that decodeString uses. Because the method is public, calling
     * it again replaces both for later decodes.
     */
    public static void initKeys() {
        modulus = 6;
        keyTable = new char[]{};
    }

    // Decodes an obfuscated string with a digraph substitution over keyTable (rows and columns of width modulus).
    private static String decodeString(String str, byte b, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // All scratch values live in the shared DecodeState fields. The lock therefore serialises
        // every decode across threads, so callers cannot overwrite each other's index.
        synchronized (DecodeState.lock) {
            char[] cArr = keyTable;
            char c = modulus;
            char[] cArr2 = new char[i];
            // An odd length leaves one unpaired last char, which is only shifted down by b. For
            // example, i = 5 decodes pairs 0-1 and 2-3 and sets char 4 to input[4] - b.
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                DecodeState.index = 0;
                while (true) {
                    int i3 = DecodeState.index;
                    if (i3 >= i) {
                        break;
                    }
                    DecodeState.first = charArray[i3];
                    DecodeState.second = charArray[DecodeState.index + 1];
                    // A doubled char is not looked up in the table. Both copies are simply shifted
                    // down by b.
                    if (DecodeState.first == DecodeState.second) {
                        cArr2[DecodeState.index] = (char) (DecodeState.first - b);
                        cArr2[DecodeState.index + 1] = (char) (DecodeState.second - b);
                    } else {
                        // Each char is split into row = value / modulus and col = value % modulus.
                        // With modulus 6, a char of value 20 gives row 3 and col 2.
                        DecodeState.row1 = DecodeState.first / c;
                        DecodeState.col1 = DecodeState.first % c;
                        DecodeState.row2 = DecodeState.second / c;
                        DecodeState.col2 = DecodeState.second % c;
                        // When both chars share a column, both row indices are replaced through
                        // the helper call before the table lookup at row * modulus + col.
                        if (DecodeState.col1 == DecodeState.col2) {
                            DecodeState.row1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.row1, c, 1, c);
                            DecodeState.row2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.row2, c, 1, c);
                            int i7 = (DecodeState.row1 * c) + DecodeState.col1;
                            int i8 = (DecodeState.row2 * c) + DecodeState.col2;
                            int i9 = DecodeState.index;
                            cArr2[i9] = cArr[i7];
                            cArr2[i9 + 1] = cArr[i8];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.col1, c, 1, c);
                            DecodeState.col2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.col2, c, 1, c);
                            int i10 = (DecodeState.row1 * c) + DecodeState.col1;
                            int i11 = (DecodeState.row2 * c) + DecodeState.col2;
                            int i12 = DecodeState.index;
                            cArr2[i12] = cArr[i10];
                            cArr2[i12 + 1] = cArr[i11];
                        } else {
                            int i13 = (DecodeState.row1 * c) + DecodeState.col2;
                            int i14 = (DecodeState.row2 * c) + DecodeState.col1;
                            int i15 = DecodeState.index;
                            cArr2[i15] = cArr[i13];
                            cArr2[i15 + 1] = cArr[i14];
                        }
                    }
                    // Advances by one pair. The loop stops at the even bound i, which leaves out
                    // the unpaired last char already handled above.
                    DecodeState.index += 2;
                }
            }
            return new String(cArr2);
        }
    }
}
