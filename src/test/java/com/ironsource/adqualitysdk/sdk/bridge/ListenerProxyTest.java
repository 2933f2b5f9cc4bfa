/*
 * Sets a recording click listener on a plain View, then passes the view, a
 * ClickProxy.ClickDispatcher and true to WebViewCommands.setViewClick in one Object list. A single
 * performClick must reach the dispatcher first and the original listener second, and
 * getClickListener must then report a ClickProxy in the view's listener slot.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Click, touch and player tracking: a wrapped listener still gets its event after the dispatcher (click shown). */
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
        // The listener set just above is the one the proxy is expected to call after the
        // dispatcher, so this call has to come after setOnClickListener.
        new WebViewCommands().setViewClick(Arrays.<Object>asList(view, dispatcher, true));
        view.performClick();
        assertEquals(Arrays.asList("dispatcher", "original"), calls);
        // A ClickProxy here shows that the view's own listener was replaced, not that the
        // dispatcher was told about the click by some other route.
        assertTrue(WebViewCommands.getClickListener(Arrays.<Object>asList(view)) instanceof ClickProxy);
    }
}
