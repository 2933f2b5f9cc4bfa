/*
 * Declares the two outcomes for each sent event: accepted, or written with a message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Where BatchEventListener reports each sent event: accepted, or a message about it. */
public interface EventSink {

    void accept(EventRecord record);

    void write(EventRecord record, String message);
}
