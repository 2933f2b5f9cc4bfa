/*
 * Queues events for upload. logEvent builds an event JSON, hands it to GeneratedEventHandler and
 * broadcasts it to the receivers, and stored events are then sent 50 at a time. The sending flag
 * keeps one batch in flight. BatchSink clears it and then either removes the sent events and
 * counts again, or logs the failure and schedules a new try a minute later on the main-thread
 * handler. The static accessors let the helper classes reach this manager's fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's event queue: each event is stored (EventStore, in the encrypted storage) and the stored events
 * are sent in batches (EventDispatcher); a batch that is accepted is removed, one that fails is sent again later.
 */
final class EventManager {
    /**
     * The most events per batch, and also the count at which sending starts without waiting.
     */
    private static final int BATCH_SIZE = 50;
    /**
     * One minute, in milliseconds, before a failed batch is tried again.
     */
    private static final long RETRY_DELAY = 60000L;

    private final AsyncStorage storage;
    private final String storageKey;
    private final EventStore queue;
    private final EventDispatcher dispatcher = new EventDispatcher();
    private final EventLogger logger;
    /**
     * Bound to the main looper, so delayed retries run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write: a receiver added while an event is being broadcast does not disturb that
     * broadcast.
     */
    private final List<EventReceiver> receivers = new CopyOnWriteArrayList<>();
    /**
     * True while a batch is being loaded or is out; a second sendBatch meanwhile returns at once.
     */
    private boolean sending;

    EventManager(Context context, AsyncStorage storage) {
        this.storage = storage;
        // The queue's name in the storage (also the log's tag) is one of the SDK's hidden strings, which this code
        // doesn't hold: like its decoders given nothing to decode, it is empty.
        this.storageKey = "";
        this.queue = new EventStore(context.getPackageName(), storageKey, storage);
        this.logger = new EventLogger(storageKey);
    }

    /** Sends what was left stored. */
    final void start() {
        queue.requestCount(new DelayedRetryListener(this, false));
    }

    /** Sends the stored events now. */
    final void flush() {
        queue.requestCount(new DelayedRetryListener(this, true));
    }

    /** Stores an event; it is sent with the next batch. */
    final void logEvent(String name, JSONObject data) {
        JSONObject event = new JSONObject();
        // A failed put is logged, but the event still goes on with the keys that did get in. A
        // null data leaves the data key out, because JSONObject.put removes a key set to null.
        try {
            event.put(JsonKeys.NAME, name);
            event.put(JsonKeys.DATA, data);
            event.put(JsonKeys.TIMESTAMP, Clock.now());
        } catch (JSONException e) {
            DebugLog.logError(storageKey, name, e);
        }
        // Both steps run on the calling thread: GeneratedEventHandler gets the event first, then
        // each receiver does.
        new GeneratedEventHandler(this, null).onEventGenerated(event);
        new EventBroadcastTask(receivers, event).run();
    }

    /** Hands each event logged from now on to the receiver too. */
    final void addReceiver(EventReceiver receiver) {
        receivers.add(receiver);
    }

    static void processEvent(EventManager manager, StoredEvent event, Task task) {
        manager.queue.storeEvent(event, task);
    }

    /** After an event is stored: counts the stored events, then sends them now or after the retry delay. */
    static void scheduleSend(EventManager manager) {
        manager.queue.requestCount(new DelayedRetryListener(manager, false));
    }

    /** Loads a batch of stored events and sends it. */
    static void sendBatch(final EventManager manager) {
        // Only one batch at a time. The flag is cleared on an empty load, on a JSON failure, or by
        // BatchSink.
        if (manager.sending) {
            return;
        }
        manager.sending = true;
        manager.queue.loadEvents(BATCH_SIZE, new EventStore.ListCallback() {
            @Override
            public void onResult(final List<StoredEvent> events) {
                // Nothing is stored, so the flag is cleared and the next trigger can load again.
                if (events.isEmpty()) {
                    manager.sending = false;
                    return;
                }
                JSONArray array = new JSONArray();
                for (StoredEvent event : events) {
                    array.put(event.getJson());
                }
                JSONObject batch = new JSONObject();
                try {
                    batch.put(JsonKeys.DATA, array);
                } catch (JSONException e) {
                    stopSending(manager);
                    return;
                }
                // BatchSink gets the same events list, so on acceptance exactly these events are
                // removed.
                new BatchEventListener(manager, array, events, manager.new BatchSink(events)).onEventGenerated(batch);
            }
        });
    }

    static void stopSending(EventManager manager) {
        manager.sending = false;
    }

    static EventLogger getEventLogger(EventManager manager) {
        return manager.logger;
    }

    static EventStore getEventStore(EventManager manager) {
        return manager.queue;
    }

    static EventDispatcher getDispatcher(EventManager manager) {
        return manager.dispatcher;
    }

    static AsyncStorage getStorage(EventManager manager) {
        return manager.storage;
    }

    static String getStorageKey(EventManager manager) {
        return manager.storageKey;
    }

    static Handler getHandler(EventManager manager) {
        return manager.handler;
    }

    /** A full batch is sent at once; fewer events wait for the retry delay. */
    static boolean isFullBatch(EventManager manager, int count) {
        // A count of 50 or more is full: 70 gives true and 49 gives false.
        return count >= BATCH_SIZE;
    }

    static long getRetryDelay(EventManager manager) {
        return RETRY_DELAY;
    }

    /** Removes a batch's events once the batch is accepted; keeps them for the next try otherwise. */
    private final class BatchSink implements EventSink {
        private final List<StoredEvent> events;

        BatchSink(List<StoredEvent> events) {
            this.events = events;
        }

        @Override
        public void accept(EventRecord record) {
            // After removal, scheduleSend counts again. With 120 stored, the first accepted batch
            // leaves 70, a full count, so the next batch follows at once; the last 20 fall under
            // 50 and wait for the delay.
            for (StoredEvent event : events) {
                queue.removeEvent(event);
            }
            sending = false;
            scheduleSend(EventManager.this);
        }

        @Override
        public void write(EventRecord record, String message) {
            DebugLog.log(storageKey, message);
            sending = false;
            // The events were not removed, so the retry a minute later loads them again, along
            // with any new ones, up to 50.
            handler.postDelayed(new SendBatchTask(new DelayedRetryListener(EventManager.this, false)), RETRY_DELAY);
        }
    }
}
