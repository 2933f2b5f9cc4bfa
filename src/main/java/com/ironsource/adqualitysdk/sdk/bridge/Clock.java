/*
 * Creates one single-thread executor when the class loads, so tasks given to post run one at a
 * time, in submission order, on that thread. now reads System.currentTimeMillis, which can jump
 * when the device clock is changed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's wall clock, in milliseconds, and its background thread for slow work such as loads. */
public final class Clock {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void post(Runnable task) {
        BACKGROUND.execute(task);
    }
}
