/*
 * Maps a network name to the last notice given for it. notify overwrites any earlier notice, so
 * only the latest is kept, and getNotice returns that constant's name. The HashMap is not
 * synchronized, so all calls must stay on one thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** Keeps, on the main thread, the last notice of each network's set-up, and the network being set up. */
final class Notifier {
    private final Map<String, Enum<?>> notices = new HashMap<>();
    private String current;

    void setCurrent(String network) {
        this.current = network;
    }

    /** The last notice of that network, by name, or null. */
    String getNotice(String network) {
        Enum<?> notice = notices.get(network);
        return notice != null ? notice.name() : null;
    }

    void notify(String network, Enum<?> notice) {
        notices.put(network, notice);
    }
}
