/*
 * Each report ends as one error-level log line with the stack trace. String.valueOf turns a null
 * message into the text "null".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Reports an error the SDK caught to its log.
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void report(String tag, String message, Throwable error, boolean send) {
        report(tag, message, error, send, false, false);
    }

    static void report(String tag, String message, Throwable error, boolean send, boolean logged, boolean critical) {
        DebugLog.log(tag, String.valueOf(message), error);
    }
}
