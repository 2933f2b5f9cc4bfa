package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the ad sessions of WebViews: each attached WebView gets a WebViewMonitor whose page events reach this
 * reporter (and its delegate) with the WebView's target; with auto-injection on, the session's script is injected.
 */
public abstract class AdSessionTracker<T> extends AbstractEventReporter<WebView, T> implements View.OnLayoutChangeListener
{
    // Control-flow counters; several branches on their parity throw on purpose.
    private static int ﮉ = 1;
    private static int ﮌ;
    private static char ﱡ = '\u0006';
    private static char[] ﱟ = {};
    private SessionUtils session;
    private WebViewMonitor monitor;
    private boolean strictMode;
    private boolean autoInject;
    private List<String> allowedOrigins;
    private String id;
    private Map<WebView, WebViewMonitor> monitors = new WeakHashMap<>();
    private List<WebViewListener> listeners = new ArrayList<>();

    public static JSONObject parseMessage(String encoded)
    {
        int state = ﮌ + 117;
        ﮉ = state % 128;
        int parity = state % 2;
        JSONObject object = parseJson(encoded);
        if (parity == 0)
        {
            int trap = 84 / 0;
        }
        return object;
    }

    public static boolean isStrict(AdSessionTracker tracker)
    {
        int state = ﮌ + 77;
        int next = state % 128;
        ﮉ = next;
        int parity = state % 2;
        boolean strictMode = tracker.strictMode;
        if (parity == 0)
        {
            throw null;
        }
        next += 75;
        ﮌ = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return strictMode;
    }

    public static WebViewBridge getBridge(AdSessionTracker tracker)
    {
        ﮌ = (ﮉ + 1) % 128;
        WebViewBridge bridge = tracker.getBridge();
        ﮌ = (ﮉ + 89) % 128;
        return bridge;
    }

    public static List getAllowedOrigins(AdSessionTracker tracker)
    {
        int state = ﮌ = (ﮉ + 91) % 128;
        List allowedOrigins = tracker.allowedOrigins;
        ﮉ = (state + 71) % 128;
        return allowedOrigins;
    }

    @Override
    public final void onViewAttached(JSONObject object, WebView view, T target)
    {
        ﮉ = (ﮌ + 97) % 128;
        reportAttached(object, view, target);
        ﮌ = (ﮉ + 25) % 128;
    }

    private WebViewBridge getBridge()
    {
        ﮌ = (ﮉ + 107) % 128;
        WebViewMonitor monitor = this.monitor;
        if (monitor != null)
        {
            WebViewBridge bridge = monitor.getBridge();
            ﮌ = (ﮉ + 21) % 128;
            return bridge;
        }
        return null;
    }

    public static void inject(AdSessionTracker tracker, WebView webView)
    {
        int state = ﮌ + 99;
        ﮉ = state % 128;
        int parity = state % 2;
        tracker.injectIfReady(webView);
        if (parity == 0)
        {
            throw null;
        }
    }

    @Override
    public final void onViewFocused(JSONObject object, WebView view, T target)
    {
        ﮌ = (ﮉ + 105) % 128;
        reportFocused(object, view, target);
        int state = ﮌ + 43;
        ﮉ = state % 128;
        if (state % 2 == 0)
        {
            int trap = 77 / 0;
        }
    }

    public final void attachAll(List<WebView> list)
    {
        if (list != null)
        {
            Iterator<WebView> iterator = list.iterator();
            ﮌ = (ﮉ + 59) % 128;
            while (iterator.hasNext())
            {
                attach(iterator.next());
                ﮉ = (ﮌ + 89) % 128;
            }
        }
    }

    public final void setup(String name, List<String> allowedOrigins, boolean autoInject, boolean strictMode, boolean isPreloadBidMap)
    {
        this.autoInject = autoInject;
        session = new SessionUtils(name);
        this.strictMode = strictMode;
        this.allowedOrigins = allowedOrigins;
        ﮌ = (ﮉ + 93) % 128;
    }

    public final void detach()
    {
        ﮌ = (ﮉ + 7) % 128;
        Iterator<WebView> iterator = monitors.keySet().iterator();
        while (iterator.hasNext())
        {
            ﮉ = (ﮌ + 15) % 128;
            View webView = (WebView) iterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewMonitor monitor = monitors.get(webView);
            Iterator<WebViewListener> listeners = this.listeners.iterator();
            ﮉ = (ﮌ + 35) % 128;
            while (listeners.hasNext())
            {
                monitor.removeListener(listeners.next());
            }
        }
        this.listeners.clear();
        monitor = null;
        monitors.clear();
    }

    @Override
    public final String getViewName(T target)
    {
        int state = ﮉ + 5;
        ﮌ = state % 128;
        String name;
        if (state % 2 != 0)
        {
            name = id;
            int trap = 99 / 0;
        }
        else
        {
            name = id;
        }
        return name;
    }

    public final void reportAttached(JSONObject object, WebView webView, T target)
    {
        int state = ﮉ + 37;
        ﮌ = state % 128;
        if (state % 2 != 0)
        {
            putAttached(object, webView);
            super.onViewAttached(object, webView, target);
            throw null;
        }
        putAttached(object, webView);
        super.onViewAttached(object, webView, target);
    }

    // The WebView's page events, reported with its target: a page ready gets the session's script, a message from
    // the page reports the WebView attached, a JS call (from an allowed prefix in strict mode) reports it focused.
    private WebViewListener newListener()
    {
        final AdSessionTracker<T> tracker = this;
        WebViewListener listener = new WebViewListener()
        {
            @Override
            public void onMessage(WebView webView, String message)
            {
                tracker.onViewAttached(parseMessage(message), webView, tracker.createSessionTarget(webView));
            }

            @Override
            public void onUrlChanged(WebView webView, String url, boolean changed)
            {
                JSONObject object = new JSONObject();
                try
                {
                    object.put(JsonKeys.URL, url);
                }
                catch (JSONException e)
                {
                }
                if (changed)
                {
                    tracker.onViewChanged(object, webView, tracker.createSessionTarget(webView));
                }
            }

            @Override
            public void onPageReady(WebView webView)
            {
                inject(tracker, webView);
                tracker.onViewReady(new JSONObject(), webView, tracker.createSessionTarget(webView));
            }

            @Override
            public void onJsCall(WebView webView, String prefix, String call)
            {
                List origins = getAllowedOrigins(tracker);
                if (isStrict(tracker) && (origins == null || !origins.contains(prefix)))
                {
                    return;
                }
                tracker.onViewFocused(parseMessage(call), webView, tracker.createSessionTarget(webView));
            }
        };
        int state = ﮌ + 25;
        ﮉ = state % 128;
        if (state % 2 == 0)
        {
            throw null;
        }
        return listener;
    }

    private void injectIfReady(WebView webView)
    {
        ﮉ = (ﮌ + 117) % 128;
        WebViewMonitor monitor = monitors.get(webView);
        if (autoInject)
        {
            int state = ﮉ + 119;
            ﮌ = state % 128;
            if (state % 2 != 0)
            {
                boolean ready = monitor.isClientAttached();
                int trap = 24 / 0;
                if (!ready)
                {
                    return;
                }
            }
            else if (!monitor.isClientAttached())
            {
                return;
            }
            if (WebClientFactory.getWebViewClient(webView) != monitor.getBridge())
            {
                ﮉ = (ﮌ + 83) % 128;
                monitor.start();
            }
            injectScript(webView);
        }
    }

    public final WebView getWebView()
    {
        int state = ﮌ;
        int next = (state + 121) % 128;
        ﮉ = next;
        WebViewMonitor monitor = this.monitor;
        if (monitor != null)
        {
            state += 111;
            ﮉ = state % 128;
            if (state % 2 == 0)
            {
                monitor.getWebView();
                throw null;
            }
            return monitor.getWebView();
        }
        next += 11;
        ﮌ = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return null;
    }

    // Parses URL-encoded JSON; returns an empty object when the input is empty or invalid.
    private static JSONObject parseJson(String encoded)
    {
        int state = ﮉ + 27;
        ﮌ = state % 128;
        int parity = state % 2;
        try
        {
            String decoded;
            if (parity != 0)
            {
                int length = 2 >> TextUtils.lastIndexOf("", 'X', 1);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                decoded = URLDecoder.decode(encoded,
                        decode("", length,
                        (byte) (60 >> (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))).intern());
            }
            else
            {
                int length = 4 - TextUtils.lastIndexOf("", '0', 0);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                decoded = URLDecoder.decode(encoded,
                        decode("", length,
                        (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 11)).intern());
            }
            if (!TextUtils.isEmpty(decoded))
            {
                JSONObject object = new JSONObject(decoded);
                ﮌ = (ﮉ + 91) % 128;
                return object;
            }
        }
        catch (Exception e)
        {
            long threadTime = SystemClock.currentThreadTimeMillis();
            String tag = decode("",
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15,
                    (byte) (TextUtils.getOffsetBefore("", 0) + 115)).intern();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger.log(tag,
                    decode("",
                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 17,
                    (byte) (104 - (ViewConfiguration.getTouchSlop() >> 8))).intern(), e);
        }
        JSONObject object = new JSONObject();
        ﮌ = (ﮉ + 39) % 128;
        return object;
    }

    private void injectScript(WebView webView)
    {
        ﮌ = (ﮉ + 13) % 128;
        MainThreadPoster.postToWorker(new ScriptTask(session, webView));
        int state = ﮉ + 21;
        ﮌ = state % 128;
        if (state % 2 != 0)
        {
            int trap = 34 / 0;
        }
    }

    public final void setId(String name)
    {
        int state = ﮉ;
        id = name;
        int next = state + 107;
        ﮌ = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    private void reportFocused(JSONObject object, WebView webView, T target)
    {
        ﮉ = (ﮌ + 83) % 128;
        object.remove(JsonKeys.URL);
        super.onViewFocused(object, webView, target);
        int state = ﮉ + 85;
        ﮌ = state % 128;
        if (state % 2 != 0)
        {
            throw null;
        }
    }

    public final void attach(WebView webView)
    {
        int state = ﮌ;
        ﮉ = (state + 101) % 128;
        if (webView != null)
        {
            state += 19;
            ﮉ = state % 128;
            if (state % 2 == 0)
            {
                monitors.containsKey(webView);
                throw null;
            }
            if (!monitors.containsKey(webView))
            {
                int branch = ﮌ + 101;
                ﮉ = branch % 128;
                WebViewMonitor monitor;
                if (branch % 2 == 0)
                {
                    int length = 39 - KeyEvent.keyCodeFromString("");
                    float minVolume = AudioTrack.getMinVolume();
                    monitor = WebViewMonitor.getInstance(webView,
                            decode("", length,
                            (byte) (56 / (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern());
                    if (this.monitor == null)
                    {
                        this.monitor = monitor;
                    }
                }
                else
                {
                    int length = KeyEvent.keyCodeFromString("") + 9;
                    float minVolume = AudioTrack.getMinVolume();
                    monitor = WebViewMonitor.getInstance(webView,
                            decode("", length,
                            (byte) (78 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern());
                    if (this.monitor == null)
                    {
                        this.monitor = monitor;
                    }
                }
                monitors.put(webView, monitor);
                WebViewListener listener = newListener();
                listeners.add(listener);
                monitor.addListener(listener);
                injectIfReady(webView);
                webView.addOnLayoutChangeListener(this);
            }
        }
        ﮉ = (ﮌ + 61) % 128;
    }

    // Records whether the web view is currently attached to a window.
    private static void putAttached(JSONObject object, WebView webView)
    {
        int state = ﮉ + 79;
        ﮌ = state % 128;
        if (state % 2 != 0)
        {
            throw null;
        }
        if (webView != null)
        {
            try
            {
                object.put(JsonKeys.ATTACHED, webView.getWindowToken() != null);
                return;
            }
            catch (JSONException e)
            {
            }
        }
        int next = ﮉ + 7;
        ﮌ = next % 128;
        if (next % 2 != 0)
        {
            int trap = 83 / 0;
        }
    }

    // Decodes obfuscated text pair by pair through the substitution table ﱟ of row width ﱡ.
    private static String decode(String encoded, int length, byte offset)
    {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock)
        {
            char[] table = ﱟ;
            char width = ﱡ;
            char[] output = new char[length];
            if (length % 2 != 0)
            {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1)
            {
                DecodeState.index = 0;
                while (true)
                {
                    int index = DecodeState.index;
                    if (index >= length)
                    {
                        break;
                    }
                    DecodeState.first = input[index];
                    DecodeState.second = input[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second)
                    {
                        output[DecodeState.index] = (char) (DecodeState.first - offset);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    }
                    else
                    {
                        DecodeState.row1 = DecodeState.first / width;
                        DecodeState.col1 = DecodeState.first % width;
                        DecodeState.row2 = DecodeState.second / width;
                        DecodeState.col2 = DecodeState.second % width;
                        if (DecodeState.col1 == DecodeState.col2)
                        {
                            DecodeState.row1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.row1, width, 1, width);
                            DecodeState.row2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.row2, width, 1, width);
                            int first = DecodeState.row1 * width + DecodeState.col1;
                            int second = DecodeState.row2 * width + DecodeState.col2;
                            int position = DecodeState.index;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        }
                        else if (DecodeState.row1 == DecodeState.row2)
                        {
                            DecodeState.col1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.col1, width, 1, width);
                            DecodeState.col2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.col2, width, 1, width);
                            int first = DecodeState.row1 * width + DecodeState.col1;
                            int second = DecodeState.row2 * width + DecodeState.col2;
                            int position = DecodeState.index;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        }
                        else
                        {
                            int first = DecodeState.row1 * width + DecodeState.col2;
                            int second = DecodeState.row2 * width + DecodeState.col1;
                            int position = DecodeState.index;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        try
        {
            if (view instanceof WebView)
            {
                int state = ﮌ + 101;
                ﮉ = state % 128;
                WebView webView = (WebView) view;
                boolean tracked;
                if (state % 2 == 0)
                {
                    tracked = monitors.containsKey(webView);
                    int trap = 5 / 0;
                }
                else
                {
                    tracked = monitors.containsKey(webView);
                }
                if (tracked)
                {
                    ﮌ = (ﮉ + 95) % 128;
                    injectIfReady(webView);
                }
            }
        }
        catch (Throwable e)
        {
            int length = 64 - AndroidCharacter.getMirror('0');
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decode("", length,
                    (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 115)).intern();
            float pointLength = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag,
                    decode("",
                    23 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (byte) (100 - TextUtils.indexOf("", "", 0)))
                    .intern(), e, false);
        }
    }

    public abstract T createSessionTarget(WebView webView);
}
