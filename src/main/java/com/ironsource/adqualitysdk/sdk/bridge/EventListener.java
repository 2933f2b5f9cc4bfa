/*
 * Callbacks for a tracked view's events, each carrying the event JSON; the four-argument forms
 * also carry an extra data object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Receives a tracked view's events: K is the tracked view, T its owner (activity or view). */
public interface EventListener<K, T> {

    void onViewReady(JSONObject json, K key, T view);

    void onViewClicked(JSONObject json, K key, T view);

    void onViewAttached(JSONObject json, K key, T view);

    void onViewChanged(JSONObject json, K key, T view);

    void onViewFocused(JSONObject json, K key, T view);

    /**
     * Ready, attached and changed have both forms; clicked and focused have only the short one.
     */
    void onViewReady(JSONObject json, K key, Object data, T view);

    void onViewAttached(JSONObject json, K key, Object data, T view);

    void onViewChanged(JSONObject json, K key, Object data, T view);
}
