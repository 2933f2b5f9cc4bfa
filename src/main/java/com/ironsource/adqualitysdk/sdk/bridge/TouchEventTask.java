/*
 * Takes the overlay manager and one MotionEvent, hands the manager a TimedRecord built from the
 * event, then recycles the event, so this task owns the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

/** Records the last touch (action, pointer count, time, time since the press began) off the main thread. */
final class TouchEventTask extends Task {

    private final TouchOverlayManager manager;
    private final MotionEvent event;

    TouchEventTask(TouchOverlayManager manager, MotionEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void execute() {
        // The last field is the time held so far: a press that began at 1000 ms, with the event at
        // 1250 ms, gives 250.
        TouchOverlayManager.updateState(manager, new TimedRecord(event.getActionMasked(), event.getPointerCount(),
                event.getEventTime(), event.getEventTime() - event.getDownTime()));
        // The event is returned to the system pool here and must not be read after this line.
        event.recycle();
    }
}
