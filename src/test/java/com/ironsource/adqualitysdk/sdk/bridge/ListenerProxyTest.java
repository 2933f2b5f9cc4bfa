package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Click, touch and player tracking: a wrapped listener still gets its event after the dispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListenerProxyTest {

    @Test
    public void boundClickReachesTheDispatcherAndTheOriginalListener() {
        final List<String> calls = new ArrayList<String>();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("original");
            }
        });
        ClickProxy.ClickDispatcher dispatcher = new ClickProxy.ClickDispatcher() {
            @Override
            public void dispatchClick(ClickProxy proxy, View v) {
                calls.add("dispatcher");
            }
        };
        new WebViewCommands().setViewClick(Arrays.<Object>asList(view, dispatcher, true));
        view.performClick();
        assertEquals(Arrays.asList("dispatcher", "original"), calls);
        assertTrue(WebViewCommands.getClickListener(Arrays.<Object>asList(view)) instanceof ClickProxy);
    }

    @Test
    public void boundTouchReachesBothAndKeepsTheOriginalAnswer() {
        final List<String> calls = new ArrayList<String>();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calls.add("original");
                return true;
            }
        });
        TouchProxy.TouchDispatcher dispatcher = new TouchProxy.TouchDispatcher() {
            @Override
            public boolean dispatchTouch(TouchProxy proxy, View v, MotionEvent event) {
                calls.add("dispatcher");
                return false;
            }
        };
        new WebViewCommands().setViewTouch(Arrays.<Object>asList(view, dispatcher, true));
        long now = SystemClock.uptimeMillis();
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertEquals(Arrays.asList("dispatcher", "original"), calls);
    }

    @Test
    public void playerProxyForwardsPreparedAndInfo() {
        final List<Object> calls = new ArrayList<Object>();
        MediaPlayer player = new MediaPlayer();
        PreparedProxy prepared = new PreparedProxy(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                calls.add("original");
            }
        }, new PreparedProxy.PreparedDispatcher() {
            @Override
            public void dispatchPrepared(PreparedProxy proxy, MediaPlayer mp) {
                calls.add("dispatcher");
            }
        });
        prepared.onPrepared(player);
        assertEquals(Arrays.<Object>asList("dispatcher", "original"), calls);
        InfoProxy info = new InfoProxy(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                calls.add(what);
                return true;
            }
        }, new InfoProxy.InfoDispatcher() {
            @Override
            public boolean dispatchInfo(InfoProxy proxy, MediaPlayer mp, int what, int extra) {
                calls.add(-what);
                return false;
            }
        });
        assertTrue(info.onInfo(player, 3, 0));
        assertEquals(Arrays.<Object>asList("dispatcher", "original", -3, 3), calls);
    }
}
