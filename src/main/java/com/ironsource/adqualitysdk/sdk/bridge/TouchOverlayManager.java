/*
 * Singleton that watches view hierarchies as they attach and arranges for their touches to be
 * observed. registerCallback installs a ViewAttachTracker callback. For each attached ViewGroup,
 * that callback narrows the group against the activity's content view and calls ensureOverlay.
 * Depending on ActivityPolicy for the activity, this either adds a zero-alpha TouchInterceptLayout
 * or binds touch listeners across the group's subtree, and either way touches end in
 * dispatchTouch. A per-container layout listener repeats this check on every layout pass, and
 * clear undoes the overlays and unregisters the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {
    /**
     * Modulus used when updating stateCounter and stepCounter, which keeps both within 0..127.
     */
    private static final int CURSOR_LIMIT = 128;
    // Id of the overlay view, set when it is added and looked up so it is added once.
    private static final int OVERLAY_ID = 160766228;
    // Control-flow counters updated throughout the class.
    private static int stateCounter;
    private static int stepCounter = 1;
    /**
     * Subtracted from each output character in decodeString after that call's shift has been
     * added.
     */
    private static int charShift = 123;
    private static TouchOverlayManager instance;
    /**
     * Non-null exactly while the attach callback is registered; registerCallback and clear use it
     * as the registered flag.
     */
    private OverlayCallback viewCallback;
    /**
     * Overlays added so far. Keys are held weakly, so an overlay that is otherwise unreferenced
     * can be collected, and the values are placeholders. Writes happen under this instance's lock.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * Starts as a record of -1 values until updateState replaces it.
     */
    private TimedRecord state = new TimedRecord(-1, -1, -1L, -1L);

    private TouchOverlayManager() {
    }

    /**
     * May be called from any thread: the view is built and recorded here, but the real addView
     * happens on the UI thread inside the posted AddOverlayTask.
     */
    private void addOverlayView(ViewGroup viewGroup, View.OnLayoutChangeListener layoutListener) {
        RelativeLayout relativeLayout = new TouchInterceptLayout(this, viewGroup.getContext());
        relativeLayout.setAlpha(0.0f);
        synchronized (this) {
            this.overlays.put(relativeLayout, new Object());
        }
        // The id lets checkOverlay's findViewById find this overlay once AddOverlayTask has
        // attached it.
        relativeLayout.setId(OVERLAY_ID);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AddOverlayTask(viewGroup, relativeLayout, layoutListener));
    }

    /**
     * Handles one container. A null container, or one whose children are all TextViews, is
     * skipped. Otherwise, per ActivityPolicy, an overlay is added when overlays are enabled and
     * none is present yet; failing that, touch listeners are installed when they are enabled. An
     * empty container does not count as all-text, so it is still handled.
     */
    private void checkOverlay(ViewGroup container, View.OnLayoutChangeListener layoutListener) {
        if (container != null) {
            int flow = stepCounter + 9;
            stateCounter = flow % CURSOR_LIMIT;
            if (flow % 2 != 0) {
                hasOnlyTextChildren(container);
                throw null;
            }
            if (!hasOnlyTextChildren(container)) {
                Activity activity = ActivityResolver.getActivity(container);
                if (ActivityPolicy.getInstance().isOverlayEnabled(activity)) {
                    // findViewById checks the container itself and all its descendants, so an
                    // attached overlay anywhere below prevents a second one.
                    if (container.findViewById(OVERLAY_ID) == null) {
                        stateCounter = (stepCounter + 85) % CURSOR_LIMIT;
                        addOverlayView(container, layoutListener);
                    }
                } else if (ActivityPolicy.getInstance().isTouchListenerEnabled(activity)) {
                    stateCounter = (stepCounter + 109) % CURSOR_LIMIT;
                    installTouchHandling(container, layoutListener);
                }
            }
        }
    }

    /**
     * Copies the event and hands it to TouchEventTask through MainThreadPoster. Any failure,
     * including one in obtain, is reported and swallowed, so touch dispatch in the host view
     * carries on.
     */
    private void handleTouchEvent(MotionEvent motionEvent) {
        try {
            // A copy is taken because the framework may recycle the original event once dispatch
            // returns.
            MotionEvent motionEvent2 = MotionEvent.obtain(motionEvent);
            MainThreadPoster.runOnWorkerIfMain(new TouchEventTask(this, motionEvent2));
        } catch (Throwable th) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int tag = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            ErrorReporter.report(decodeString("", tag + 25, 23 - TextUtils.lastIndexOf("", '0', 0, 0), true, 225 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), decodeString("", 80 - AndroidCharacter.getMirror('0'), Color.alpha(0) + 26, true, 218 - View.combineMeasuredStates(0, 0)).intern(), th, false);
            return;
        }
        int flow = stateCounter + 53;
        stepCounter = flow % CURSOR_LIMIT;
        if (flow % 2 == 0) {
            throw null;
        }
    }

    private synchronized void setState(TimedRecord timedRecord) {
        int flow = stepCounter = (stateCounter + 49) % CURSOR_LIMIT;
        this.state = timedRecord;
        stateCounter = (flow + 79) % CURSOR_LIMIT;
    }

    /**
     * Creates the single manager lazily; the class-level lock makes concurrent first callers share
     * one instance.
     */
    public static synchronized TouchOverlayManager getInstance() {
        int flow = stateCounter + 13;
        stepCounter = flow % CURSOR_LIMIT;
        if (flow % 2 == 0) {
            TouchOverlayManager touchOverlayManager = instance;
            int trap = 32 / 0;
            if (touchOverlayManager != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        instance = new TouchOverlayManager();
        stepCounter = (stateCounter + 97) % CURSOR_LIMIT;
        return instance;
    }

    /**
     * Builds one dispatcher that forwards each touch to dispatchTouch. It then posts a main-looper
     * task that binds this dispatcher to the group and its leaf children and recurses into child
     * groups. Each nested group gets its own posted task and its own dispatcher, so a deep tree is
     * covered over several main-loop turns.
     */
    private void installTouchHandling(final ViewGroup viewGroup, final View.OnLayoutChangeListener layoutChangeListener) {
        final TouchProxy.TouchDispatcher touchDispatcher = new TouchProxy.TouchDispatcher() {
            @Override
            public final boolean dispatchTouch(TouchProxy touchProxy, View view, MotionEvent motionEvent) {
                TouchOverlayManager.dispatchTouch(TouchOverlayManager.this, motionEvent);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Task() {
            @Override
            public final void execute() {
                TouchOverlayManager.attachTouchListener(viewGroup, touchDispatcher);
                for (int i = 0; i < viewGroup.getChildCount(); i += 1) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof ViewGroup) {
                        TouchOverlayManager.installTouchHandling(TouchOverlayManager.this, (ViewGroup) childAt, layoutChangeListener);
                    } else {
                        TouchOverlayManager.attachTouchListener(childAt, touchDispatcher);
                    }
                }
                // Remove-then-add keeps a single registration per group, even though this runs
                // again after layout changes.
                viewGroup.removeOnLayoutChangeListener(layoutChangeListener);
                viewGroup.addOnLayoutChangeListener(layoutChangeListener);
            }
        });
        stateCounter = (stepCounter + 5) % CURSOR_LIMIT;
    }

    /**
     * The returned listener reruns ensureOverlay for the captured container on each layout change,
     * passing itself along so repeated registrations reuse the same listener. It does nothing
     * while Environment reports disabled, and exceptions are reported instead of being thrown into
     * the layout pass.
     */
    private View.OnLayoutChangeListener newLayoutListener(final ViewGroup viewGroup) {
        View.OnLayoutChangeListener r0 = new View.OnLayoutChangeListener() {
            private static int layoutStep = 1;
            private static int layoutState;
            private static char[] encodedChars = {};
            private static long xorKey = -9113487998293443271L;

            private static String decode(char seed, int length, int offset) {
                synchronized (DecryptState.lock) {
                    char[] charArray = new char[length];
                    DecryptState.position = 0;
                    while (DecryptState.position < length) {
                        int index = DecryptState.position;
                        charArray[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ seed);
                        DecryptState.position = index + 1;
                    }
                    return new String(charArray);
                }
            }

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!Environment.getInstance().isDisabled()) {
                    layoutStep = (layoutState + 41) % 128;
                    try {
                        TouchOverlayManager.ensureOverlay(TouchOverlayManager.this, viewGroup, this);
                        return;
                    } catch (Throwable th) {
                        ErrorReporter.report(decode((char) View.resolveSizeAndState(0, 0, 0), 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16), ViewConfiguration.getEdgeSlop() >> 16).intern(), decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), View.combineMeasuredStates(0, 0) + 23, 26 + TextUtils.indexOf("", "", 0)).intern(), th, false);
                    }
                }
                layoutState = (layoutStep + 5) % 128;
            }
        };
        stepCounter = (stateCounter + 21) % CURSOR_LIMIT;
        return r0;
    }

    /**
     * Public path used by the posted installTouchHandling task; the actual binding is done by
     * PlayerViewBinder.bindTouch.
     */
    public static void attachTouchListener(View view, TouchProxy.TouchDispatcher dispatcher) {
        stateCounter = (stepCounter + 93) % CURSOR_LIMIT;
        bindTouchListener(view, dispatcher);
        stepCounter = (stateCounter + 123) % CURSOR_LIMIT;
    }

    private static void bindTouchListener(View view, TouchProxy.TouchDispatcher dispatcher) {
        stepCounter = (stateCounter + 47) % CURSOR_LIMIT;
        PlayerViewBinder.bindTouch(view, dispatcher);
        stateCounter = (stepCounter + 45) % CURSOR_LIMIT;
    }

    /**
     * Returns true only when the group has at least one child and every child is a TextView. Zero
     * children, any other child type, or an exception all give false. Example: two TextViews give
     * true, while a TextView followed by an ImageView gives false at the second child.
     */
    private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
        try {
            if (viewGroup.getChildCount() == 0) {
                stateCounter = (stepCounter + 79) % CURSOR_LIMIT;
                return false;
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                int flow = stateCounter + 35;
                stepCounter = flow % CURSOR_LIMIT;
                if (flow % 2 == 0) {
                    boolean isText = viewGroup.getChildAt(i) instanceof TextView;
                    throw null;
                }
                if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                    return false;
                }
            }
            stepCounter = (stateCounter + 19) % CURSOR_LIMIT;
            return true;
        } catch (Throwable th) {
            DebugLog.error(decodeString("", 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16), View.combineMeasuredStates(0, 0) + 24, true, 224 - TextUtils.indexOf("", '0', 0, 0)).intern(), decodeString("", TextUtils.indexOf("", '0', 0) + 52, 8 + (ViewConfiguration.getTapTimeout() >> 16), false, 219 - Color.alpha(0)).intern(), th);
            return false;
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeString(String encoded, int length, int rotation, boolean reverse, int shift) {
        // Each output char is the source char plus shift minus charShift. A positive rotation then
        // moves the first rotation chars to the end (for example, length 5 with rotation 2 turns
        // abcde into cdeab), and reverse flips the array last.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The ShiftDecodeState fields are static and shared, so this lock keeps concurrent calls
        // from overwriting each other's index.
        synchronized (ShiftDecodeState.lock) {
            char[] result = new char[length];
            ShiftDecodeState.index = 0;
            while (ShiftDecodeState.index < length) {
                ShiftDecodeState.current = source[ShiftDecodeState.index];
                result[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + shift);
                int position = ShiftDecodeState.index;
                result[position] -= charShift;
                ShiftDecodeState.index = position + 1;
            }
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                System.arraycopy(copy, ShiftDecodeState.rotation, result, 0, length - ShiftDecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    int position = ShiftDecodeState.index;
                    reversed[position] = result[length - position - 1];
                    ShiftDecodeState.index = position + 1;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    /**
     * Acts only while the attach callback is registered. It detaches each tracked overlay from its
     * parent, forgets all of them, then unregisters and nulls the callback so registerCallback can
     * install a new one. With no callback, tracked overlays are left untouched.
     */
    public final synchronized void clear() {
        int flow = stateCounter;
        stepCounter = (flow + 49) % CURSOR_LIMIT;
        if (this.viewCallback != null) {
            flow += 119;
            stepCounter = flow % CURSOR_LIMIT;
            Iterator<RelativeLayout> iterator = this.overlays.keySet().iterator();

            while (iterator.hasNext()) {
                stepCounter = (stateCounter + 119) % CURSOR_LIMIT;
                // Keys are the TouchInterceptLayout overlays, so the cast holds. An overlay
                // without a ViewGroup parent, such as one not yet attached, is only dropped from
                // the map.
                ViewGroup viewGroup = (ViewGroup) iterator.next();
                ViewParent parent = viewGroup.getParent();
                if (parent instanceof ViewGroup) {
                    stateCounter = (stepCounter + 83) % CURSOR_LIMIT;
                    ((ViewGroup) parent).removeView(viewGroup);
                    stateCounter = (stepCounter + 47) % CURSOR_LIMIT;
                }
            }

            this.overlays.clear();
            ViewAttachTracker.getInstance().removeCallback(this.viewCallback);
            this.viewCallback = null;
        }
        stateCounter = (stepCounter + 125) % CURSOR_LIMIT;
    }

    /**
     * Installs at most one attach callback. For each attached ViewGroup, the callback runs
     * ensureOverlay with a fresh layout listener, or calls clear while Environment reports
     * disabled. Non-ViewGroup views and detach events are ignored.
     */
    public final synchronized void registerCallback() {
        int flow = stepCounter + 45;
        stateCounter = flow % CURSOR_LIMIT;
        if (flow % 2 == 0) {
            if (this.viewCallback == null) {
                final OverlayCallback overlayCallback = new OverlayCallback() {
                    @Override
                    public final void onViewDetached(View view) {
                    }

                    @Override
                    public final void onViewAttached(View view) {
                        if (!Environment.getInstance().isDisabled()) {
                            if (view instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) view;
                                if (viewGroup.getContext() instanceof Activity) {
                                    // Narrowing happens only for Activity contexts; otherwise the
                                    // attached group itself is used as the container.
                                    viewGroup = TouchOverlayManager.findCommonParent(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                                }
                                TouchOverlayManager manager = TouchOverlayManager.this;
                                TouchOverlayManager.ensureOverlay(manager, viewGroup, TouchOverlayManager.buildLayoutListener(manager, viewGroup));
                                return;
                            }
                        } else {
                            TouchOverlayManager.this.clear();
                        }
                    }
                };
                this.viewCallback = overlayCallback;
                ViewAttachTracker.getInstance().addCallback(overlayCallback);
                stepCounter = (stateCounter + 71) % CURSOR_LIMIT;
            }
            return;
        }
        throw null;
    }

    public final synchronized TimedRecord getState() {
        int flow = stepCounter + 73;
        int next = flow % CURSOR_LIMIT;
        stateCounter = next;
        if (flow % 2 == 0) {
            TimedRecord timedRecord = this.state;
            next += 53;
            stepCounter = next % CURSOR_LIMIT;
            return timedRecord;
        }
        throw null;
    }

    /**
     * Creates the per-container listener used by the attach callback.
     */
    public static View.OnLayoutChangeListener buildLayoutListener(TouchOverlayManager manager, ViewGroup viewGroup) {
        stepCounter = (stateCounter + 89) % CURSOR_LIMIT;
        View.OnLayoutChangeListener listener = manager.newLayoutListener(viewGroup);
        stateCounter = (stepCounter + 63) % CURSOR_LIMIT;
        return listener;
    }

    /**
     * Common sink for observed touches, reached from TouchInterceptLayout and from the dispatchers
     * built in installTouchHandling.
     */
    public static void dispatchTouch(TouchOverlayManager manager, MotionEvent event) {
        int flow = stepCounter + 89;
        stateCounter = flow % CURSOR_LIMIT;
        int parity = flow % 2;
        manager.handleTouchEvent(event);
        if (parity != 0) {
            throw null;
        }
        int next = stepCounter + 19;
        stateCounter = next % CURSOR_LIMIT;
        if (next % 2 != 0) {
            int trap = 21 / 0;
        }
    }

    /**
     * Static entry to checkOverlay, used by the attach callback and by each layout listener.
     */
    public static void ensureOverlay(TouchOverlayManager manager, ViewGroup viewGroup, View.OnLayoutChangeListener layoutChangeListener) {
        int flow = stateCounter + 107;
        stepCounter = flow % CURSOR_LIMIT;
        int parity = flow % 2;
        manager.checkOverlay(viewGroup, layoutChangeListener);
        if (parity == 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Here root is the attached group and view is the activity's content view; the upward walk
     * starts from view.
     */
    public static ViewGroup findCommonParent(ViewGroup root, ViewGroup view) {
        stepCounter = (stateCounter + 91) % CURSOR_LIMIT;
        ViewGroup ancestor = findCommonAncestor(root, view);
        int flow = stateCounter + 105;
        stepCounter = flow % CURSOR_LIMIT;
        if (flow % 2 == 0) {
            throw null;
        }
        return ancestor;
    }

    public static void installTouchHandling(TouchOverlayManager manager, ViewGroup viewGroup, View.OnLayoutChangeListener layoutChangeListener) {
        int flow = stateCounter + 115;
        stepCounter = flow % CURSOR_LIMIT;
        int parity = flow % 2;
        manager.installTouchHandling(viewGroup, layoutChangeListener);
        if (parity == 0) {
            int trap = 31 / 0;
        }
    }

    /**
     * Lets other classes replace the shared record through the synchronized setState.
     */
    public static void updateState(TouchOverlayManager manager, TimedRecord timedRecord) {
        int flow = stateCounter + 119;
        stepCounter = flow % CURSOR_LIMIT;
        int parity = flow % 2;
        manager.setState(timedRecord);
        if (parity == 0) {
            int trap = 15 / 0;
        }
    }

    /**
     * Walks up from view until the current node's parent is root. It then returns the node one
     * step below current, or current itself if no step was taken. Examples: with view → root it
     * returns view, with view → A → root it returns view, and with view → A → B → root it returns
     * A. A null view returns root.
     */
    private static ViewGroup findCommonAncestor(ViewGroup root, ViewGroup view) {
        if (view == null) {
            int flow = stepCounter + 115;
            stateCounter = flow % CURSOR_LIMIT;
            if (flow % 2 != 0) {
                throw null;
            }
            return root;
        }
        ViewGroup previous = view;
        ViewGroup current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            if (parent == root) {
                int flow = stateCounter + 53;
                stepCounter = flow % CURSOR_LIMIT;
                if (flow % 2 == 0) {
                    int trap = 64 / 0;
                    if (previous != current) {
                        return previous;
                    }
                } else if (previous != current) {
                    return previous;
                }
                return current;
            }
            // A non-ViewGroup parent, such as a window's view root, ends the walk, and the highest
            // ViewGroup reached is returned.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            stateCounter = (stepCounter + 79) % CURSOR_LIMIT;
            previous = current;
            current = (ViewGroup) parent;
        }
        return current;
    }
}
