/*
 * Static pass-throughs to android.util.Log. The many aliases collapse to a few outputs: debug for
 * plain and JSON lines, warning, error, and error with a stack trace for every Throwable overload.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import org.json.JSONObject;

// The SDK's log: lines go to logcat.
final class DebugLog {
    private DebugLog() {
    }

    static void d(String tag, String message) {
        Log.d(tag, message);
    }

    static void w(String tag, String message) {
        Log.w(tag, message);
    }

    static void e(String tag, String message) {
        Log.e(tag, message);
    }

    static void e(String tag, String message, Throwable error) {
        log(tag, message, error);
    }

    static void error(String tag, String message) {
        e(tag, message);
    }

    static void logError(String tag, String message) {
        e(tag, message);
    }

    static void logWarning(String tag, String message) {
        w(tag, message);
    }

    static void logMessage(String tag, String message) {
        d(tag, message);
    }

    static void log(String tag, String message) {
        d(tag, message);
    }

    /**
     * verbose picks Log.DEBUG; otherwise the line goes out at the higher INFO priority.
     */
    static void log(String tag, String message, boolean verbose) {
        Log.println(verbose ? Log.DEBUG : Log.INFO, tag, message);
    }

    static void log(String tag, String message, JSONObject data) {
        // The JSON is joined through its toString after a space. A null data prints as the word
        // null.
        d(tag, message + " " + data);
    }

    static void error(String tag, String message, Throwable error) {
        log(tag, message, error);
    }

    static void logError(String tag, String message, Throwable error) {
        log(tag, message, error);
    }

    static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    // A line of the given scope; 'verbose' lines are written at debug level.
    static void log(String scope, String tag, String message, boolean verbose) {
        // The scope comes first in the message, not in the tag, so the lines of all scopes share
        // the given tag.
        Log.println(verbose ? Log.DEBUG : Log.INFO, tag, scope + " " + message);
    }

    /**
     * detail is joined to message with a space, then scope is put in front: scope s, message m and
     * detail d log as "s m d".
     */
    static void logDetailed(String scope, String tag, String message, String detail, boolean verbose) {
        log(scope, tag, message + " " + detail, verbose);
    }
}
