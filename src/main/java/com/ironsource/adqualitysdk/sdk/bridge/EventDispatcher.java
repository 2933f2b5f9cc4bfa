/*
 * Posts each batch to the worker thread and sends it as a JSON POST with the event count added.
 * The outcome reaches the BatchResultListener as accepted, as an HTTP status, or as a message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Where the SDK's generated events go: each listener gets the event JSON; a batch of them is sent, on the worker
 * thread, to the events server, and the result told to the batch's listener.
 */
final class EventDispatcher {
    /** The events server's URL (the SDK's own is not in the code): a setting; unset, batches stay stored. */
    static volatile String endpoint;

    interface EventListener {
        void onEventGenerated(JSONObject event);
    }

    void dispatch(final int count, final JSONObject batch, final BatchResultListener listener) {
        final EventRecord record = new EventRecord(batch);
        MainThreadPoster.postToWorker(new Task() {
            @Override
            public void execute() throws Exception {
                // endpoint is read on the worker at send time. With no endpoint, the batch is
                // reported as a message and no connection is opened.
                if (endpoint == null) {
                    listener.onMessage(record, "no endpoint");
                    return;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    // The body is the batch with count put under JsonKeys.VALUE, sent as UTF-8.
                    out.write(JsonUtils.copyJson(batch).put(JsonKeys.VALUE, count).toString().getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    // Any 2xx counts as accepted: 204 / 100 is 2, while 304 / 100 is 3 and goes to
                    // onStatus with the server's message.
                    if (status / 100 == 2) {
                        listener.onAccepted(record);
                    } else {
                        listener.onStatus(record, status, connection.getResponseMessage());
                    }
                } finally {
                    // Runs on success, on an error status and on an exception alike.
                    connection.disconnect();
                }
            }

            @Override
            public void onError(Throwable error) {
                // When Task reports a failure, the listener still hears of it, with the error's
                // text as the message.
                super.onError(error);
                listener.onMessage(record, String.valueOf(error));
            }
        });
    }
}
