/*
 * Forwards a script call's error to ErrorReporter with the send flag off.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Logs an error of a script call under the tag of its call context.
final class ErrorLogger {
    private ErrorLogger() {
    }

    static void log(String tag, String message, Throwable error) {
        ErrorReporter.report(tag, message, error, false);
    }
}
