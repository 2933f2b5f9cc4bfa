/*
 * Lazily created singleton that answers two per-activity questions from two lists of class names;
 * all access is synchronized on the instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Which activities get a transparent touch overlay and which get touch listeners on their views
 * (TouchOverlayManager); both lists name activity classes and start empty.
 */
public final class ActivityPolicy {

    /**
     * Created on the first getInstance call; the static synchronized method prevents two instances
     * when first calls race.
     */
    private static ActivityPolicy instance;
    private List<String> overlayActivities = new ArrayList<String>();
    private List<String> touchActivities = new ArrayList<String>();

    public static synchronized ActivityPolicy getInstance() {
        if (instance == null) {
            instance = new ActivityPolicy();
        }
        return instance;
    }

    /**
     * Matches the exact class name, so a subclass of a listed activity doesn't match; a null
     * activity gives false.
     */
    public final synchronized boolean isOverlayEnabled(Activity activity) {
        return activity != null && overlayActivities.contains(activity.getClass().getName());
    }

    public final synchronized boolean isTouchListenerEnabled(Activity activity) {
        return activity != null && touchActivities.contains(activity.getClass().getName());
    }

    /**
     * Reads the activity names of a policy from the JSON string JsonFieldParser hands it. The policy's own format
     * and keys are among the SDK's hidden strings, which this code doesn't hold, so it reads none.
     */
    public static final class Parser {

        /**
         * Returns a new mutable list on every call, so callers may add to it.
         */
        public static List<String> parse(String raw) {
            return new ArrayList<String>();
        }
    }
}
