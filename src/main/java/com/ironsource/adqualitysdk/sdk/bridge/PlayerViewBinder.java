/*
 * Each bind method reads the listener currently set through reflection on a framework field, wraps
 * it with the dispatcher in the matching proxy, and installs the proxy as the new listener.
 * readField returns null on any reflection failure. In that case the proxy is built around a null
 * listener, and a listener set before binding is no longer reachable from it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Wraps the listener a view or media player already holds in the matching proxy, so that the
 * dispatcher sees each event and the original listener still gets it.
 */
final class PlayerViewBinder {

    private PlayerViewBinder() {
    }

    /**
     * A null target returns null, and every Exception, such as NoSuchFieldException or
     * IllegalAccessException, also gives null. getDeclaredField does not search superclasses, so
     * type must be the class that declares the field.
     */
    private static Object readField(Object target, Class<?> type, String name) {
        if (target == null) {
            return null;
        }
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The View listeners are looked up in the object held in View's mListenerInfo field, on that
     * object's own class; a null holder gives null.
     */
    private static Object listenerInfo(View view) {
        return readField(view, View.class, "mListenerInfo");
    }

    private static Object viewListener(View view, String name) {
        Object info = listenerInfo(view);
        return info == null ? null : readField(info, info.getClass(), name);
    }

    public static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) viewListener(view, "mOnTouchListener");
    }

    public static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) viewListener(view, "mOnClickListener");
    }

    /**
     * setOnClickListener also makes the view clickable, and binding the same view twice wraps the
     * first proxy inside the second instead of replacing it.
     */
    public static void bindClick(View view, ClickProxy.ClickDispatcher dispatcher) {
        view.setOnClickListener(new ClickProxy(getClickListener(view), dispatcher));
    }

    public static void bindTouch(View view, TouchProxy.TouchDispatcher dispatcher) {
        view.setOnTouchListener(new TouchProxy(getTouchListener(view), dispatcher));
    }

    public static void bindInfo(MediaPlayer player, InfoProxy.InfoDispatcher dispatcher) {
        // The current listener is read from MediaPlayer's own field, since the player offers no
        // getter for it; the same pattern is used for the other three player listeners below.
        MediaPlayer.OnInfoListener current = (MediaPlayer.OnInfoListener) readField(player, MediaPlayer.class, "mOnInfoListener");
        player.setOnInfoListener(new InfoProxy(current, dispatcher));
    }

    public static void bindSeekComplete(MediaPlayer player, SeekCompleteProxy.SeekCompleteDispatcher dispatcher) {
        MediaPlayer.OnSeekCompleteListener current = (MediaPlayer.OnSeekCompleteListener) readField(player, MediaPlayer.class, "mOnSeekCompleteListener");
        player.setOnSeekCompleteListener(new SeekCompleteProxy(current, dispatcher));
    }

    public static void bindCompletion(MediaPlayer player, CompletionProxy.CompletionDispatcher dispatcher) {
        MediaPlayer.OnCompletionListener current = (MediaPlayer.OnCompletionListener) readField(player, MediaPlayer.class, "mOnCompletionListener");
        player.setOnCompletionListener(new CompletionProxy(current, dispatcher));
    }

    public static void bindPrepared(MediaPlayer player, PreparedProxy.PreparedDispatcher dispatcher) {
        MediaPlayer.OnPreparedListener current = (MediaPlayer.OnPreparedListener) readField(player, MediaPlayer.class, "mOnPreparedListener");
        player.setOnPreparedListener(new PreparedProxy(current, dispatcher));
    }
}
