package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Record holding a state code, flags, a timestamp and a duration
 */
public final class TimedRecord {
    private int stateCode; // state identifier

    /**
     * Gets code of state
     * @return code of state
     */
    public final int getStateCode() {
        return stateCode;
    }

    private long timestamp; // timestamp of state

    public final long getTimestamp() {
        return timestamp;
    }

    private long duration; // duration of state

    /**
     * Gets duration of state
     * @return duration of state
     */
    public final long getDuration() {
        return duration;
    }

    private int flags; // additional flags


    /**
     * Gets flags passed to state
     * @return flags passed to state
     */
    public final int getFlags() {
        return flags;
    }

    public TimedRecord() {

    }

    /**
     * Creates state description record
     * @param stateCode state code
     * @param flags flags passed to state
     * @param timestamp state timestamp
     * @param duration state duration
     */
    public TimedRecord(int stateCode, int flags, long timestamp, long duration) {
        this.stateCode = stateCode;
        this.flags = flags;
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
