/*
 * run wraps execute: any Throwable goes to onError, which subclasses may override. If onError
 * throws in turn, that second error is reported to ErrorReporter under the class name, so neither
 * failure leaves run through that path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// A unit of work the SDK posts to its threads; a failure is reported instead of ending the thread.
abstract class Task implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            try {
                onError(e);
            } catch (Throwable reportError) {
                // getMessage may be null, and String.valueOf turns that into the text "null"
                // rather than throwing.
                ErrorReporter.report(getClass().getName(), String.valueOf(reportError.getMessage()), reportError, false);
            }
        }
    }

    public void onError(Throwable error) {
        ErrorReporter.report(getClass().getName(), String.valueOf(error.getMessage()), error, false);
    }

    public abstract void execute() throws Exception;
}
