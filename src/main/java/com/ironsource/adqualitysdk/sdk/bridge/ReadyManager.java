/*
 * Holds a ready flag and a listener list under the object's own lock. setReady sets the flag and
 * then calls a snapshot of the listeners outside that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/** A loader's ready state; listeners registered while it is not ready are told when it becomes ready. */
public final class ReadyManager {

    private final List<ReadyListener> listeners = new ArrayList<ReadyListener>();
    private boolean ready;

    public final synchronized boolean isReady() {
        return ready;
    }

    public final synchronized void register(ReadyListener listener) {
        listeners.add(listener);
    }

    public final synchronized void unregister(ReadyListener listener) {
        listeners.remove(listener);
    }

    public final void setReady() {
        List<ReadyListener> waiting;
        synchronized (this) {
            ready = true;
            // The listeners run outside the lock on a copy, so one may unregister itself or call
            // isReady during onReady. Registering after setReady brings no call. A second setReady
            // calls the listeners again, since they are not removed here.
            waiting = new ArrayList<ReadyListener>(listeners);
        }
        for (ReadyListener listener : waiting) {
            listener.onReady();
        }
    }
}
