package com.ironsource.adqualitysdk.sdk.i;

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

public abstract class ad<T> extends v_2 implements View.OnLayoutChangeListener
{
    // Control-flow counters; several branches on their parity throw on purpose.
    private static int ﮉ = 1;
    private static int ﮌ;
    private static char ﱡ = '\u0006';
    private static char[] ﱟ = {};
    private jr ﻏ;
    private jq ﻐ;
    private boolean ﻛ;
    private boolean ｋ;
    private List<String> ﾇ;
    private String ﾒ;
    private Map<WebView, jq> ﮐ = new WeakHashMap<>();
    private List<jk> ﺙ = new ArrayList<>();

    public static JSONObject ﻐ(String encoded)
    {
        int state = ﮌ + 117;
        ﮉ = state % 128;
        int parity = state % 2;
        JSONObject object = ﻛ(encoded);
        if (parity == 0)
        {
            int trap = 84 / 0;
        }
        return object;
    }

    public static boolean ﻛ(ad tracker)
    {
        int state = ﮌ + 77;
        int next = state % 128;
        ﮉ = next;
        int parity = state % 2;
        boolean strictMode = tracker.ﻛ;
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

    public static bc.d_2 ﾇ(ad tracker)
    {
        ﮌ = (ﮉ + 1) % 128;
        bc.d_2 bridge = tracker.ｋ();
        ﮌ = (ﮉ + 89) % 128;
        return bridge;
    }

    public static List ﾒ(ad tracker)
    {
        int state = ﮌ = (ﮉ + 91) % 128;
        List allowedOrigins = tracker.ﾇ;
        ﮉ = (state + 71) % 128;
        return allowedOrigins;
    }

    @Override
    public final void ｋ(JSONObject object, Object view, Object target)
    {
        ﮉ = (ﮌ + 97) % 128;
        ﾒ(object, (WebView) view, (T) target);
        ﮌ = (ﮉ + 25) % 128;
    }

    private bc.d_2 ｋ()
    {
        ﮌ = (ﮉ + 107) % 128;
        jq monitor = ﻐ;
        if (monitor != null)
        {
            bc.d_2 bridge = monitor.ﻛ();
            ﮌ = (ﮉ + 21) % 128;
            return bridge;
        }
        return null;
    }

    public static void ﾒ(ad tracker, WebView webView)
    {
        int state = ﮌ + 99;
        ﮉ = state % 128;
        int parity = state % 2;
        tracker.ｋ(webView);
        if (parity == 0)
        {
            throw null;
        }
    }

    @Override
    public final void ﻐ(JSONObject object, Object view, Object target)
    {
        ﮌ = (ﮉ + 105) % 128;
        ﻛ(object, (WebView) view, (T) target);
        int state = ﮌ + 43;
        ﮉ = state % 128;
        if (state % 2 == 0)
        {
            int trap = 77 / 0;
        }
    }

    public final void ﻛ(List<WebView> list)
    {
        if (list != null)
        {
            Iterator<WebView> iterator = list.iterator();
            ﮌ = (ﮉ + 59) % 128;
            while (iterator.hasNext())
            {
                ﻐ(iterator.next());
                ﮉ = (ﮌ + 89) % 128;
            }
        }
    }

    public final void ﾇ(String name, List<String> allowedOrigins, boolean autoInject, boolean strictMode, boolean isPreloadBidMap)
    {
        this.ｋ = autoInject;
        ﻏ = new jr(name, isPreloadBidMap);
        ﻛ = strictMode;
        ﾇ = allowedOrigins;
        ﮌ = (ﮉ + 93) % 128;
    }

    public final void ﻐ()
    {
        ﮌ = (ﮉ + 7) % 128;
        Iterator<WebView> iterator = ﮐ.keySet().iterator();
        while (iterator.hasNext())
        {
            ﮉ = (ﮌ + 15) % 128;
            View webView = (WebView) iterator.next();
            webView.removeOnLayoutChangeListener(this);
            jq monitor = ﮐ.get(webView);
            Iterator<jk> listeners = ﺙ.iterator();
            ﮉ = (ﮌ + 35) % 128;
            while (listeners.hasNext())
            {
                monitor.ﻐ(listeners.next());
            }
        }
        ﺙ.clear();
        ﻐ = null;
        ﮐ.clear();
    }

    @Override
    public final String ﾒ(Object target)
    {
        int state = ﮉ + 5;
        ﮌ = state % 128;
        String name;
        if (state % 2 != 0)
        {
            name = ﾒ;
            int trap = 99 / 0;
        }
        else
        {
            name = ﾒ;
        }
        return name;
    }

    public final void ﾒ(JSONObject object, WebView webView, T target)
    {
        int state = ﮉ + 37;
        ﮌ = state % 128;
        if (state % 2 != 0)
        {
            ﻐ(object, webView);
            super.ｋ(object, webView, target);
            throw null;
        }
        ﻐ(object, webView);
        super.ｋ(object, webView, target);
    }

    private jk ﻛ()
    {
        ad$4 listener = new ad$4(this);
        int state = ﮌ + 25;
        ﮉ = state % 128;
        if (state % 2 == 0)
        {
            throw null;
        }
        return listener;
    }

    private void ｋ(WebView webView)
    {
        ﮉ = (ﮌ + 117) % 128;
        jq monitor = ﮐ.get(webView);
        if (ｋ)
        {
            int state = ﮉ + 119;
            ﮌ = state % 128;
            if (state % 2 != 0)
            {
                boolean ready = monitor.ﾇ();
                int trap = 24 / 0;
                if (!ready)
                {
                    return;
                }
            }
            else if (!monitor.ﾇ())
            {
                return;
            }
            if (!kf.ﻐ(webView))
            {
                ﮉ = (ﮌ + 83) % 128;
                monitor.ｋ();
            }
            ﾇ(webView);
        }
    }

    public final WebView ﾇ()
    {
        int state = ﮌ;
        int next = (state + 121) % 128;
        ﮉ = next;
        jq monitor = ﻐ;
        if (monitor != null)
        {
            state += 111;
            ﮉ = state % 128;
            if (state % 2 == 0)
            {
                monitor.ﻐ();
                throw null;
            }
            return monitor.ﻐ();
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
    private static JSONObject ﻛ(String encoded)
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
                        ﻐ("", length,
                        (byte) (60 >> (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))).intern());
            }
            else
            {
                int length = 4 - TextUtils.lastIndexOf("", '0', 0);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                decoded = URLDecoder.decode(encoded,
                        ﻐ("", length,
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
            String tag = ﻐ("",
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15,
                    (byte) (TextUtils.getOffsetBefore("", 0) + 115)).intern();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            m_2.ﻛ(tag,
                    ﻐ("",
                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 17,
                    (byte) (104 - (ViewConfiguration.getTouchSlop() >> 8))).intern(), e);
        }
        JSONObject object = new JSONObject();
        ﮌ = (ﮉ + 39) % 128;
        return object;
    }

    private void ﾇ(WebView webView)
    {
        ﮌ = (ﮉ + 13) % 128;
        ﻏ.ｋ(webView);
        int state = ﮉ + 21;
        ﮌ = state % 128;
        if (state % 2 != 0)
        {
            int trap = 34 / 0;
        }
    }

    public final void ｋ(String name)
    {
        int state = ﮉ;
        ﾒ = name;
        int next = state + 107;
        ﮌ = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    private void ﻛ(JSONObject object, WebView webView, T target)
    {
        ﮉ = (ﮌ + 83) % 128;
        object.remove(ii.ﱟ);
        super.ﻐ(object, webView, target);
        int state = ﮉ + 85;
        ﮌ = state % 128;
        if (state % 2 != 0)
        {
            throw null;
        }
    }

    public final void ﻐ(WebView webView)
    {
        int state = ﮌ;
        ﮉ = (state + 101) % 128;
        if (webView != null)
        {
            state += 19;
            ﮉ = state % 128;
            if (state % 2 == 0)
            {
                ﮐ.containsKey(webView);
                throw null;
            }
            if (!ﮐ.containsKey(webView))
            {
                int branch = ﮌ + 101;
                ﮉ = branch % 128;
                jq monitor;
                if (branch % 2 == 0)
                {
                    int length = 39 - KeyEvent.keyCodeFromString("");
                    float minVolume = AudioTrack.getMinVolume();
                    monitor = jq.ﾇ(webView,
                            ﻐ("", length,
                            (byte) (56 / (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern());
                    if (ﻐ == null)
                    {
                        ﻐ = monitor;
                    }
                }
                else
                {
                    int length = KeyEvent.keyCodeFromString("") + 9;
                    float minVolume = AudioTrack.getMinVolume();
                    monitor = jq.ﾇ(webView,
                            ﻐ("", length,
                            (byte) (78 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern());
                    if (ﻐ == null)
                    {
                        ﻐ = monitor;
                    }
                }
                ﮐ.put(webView, monitor);
                jk listener = ﻛ();
                ﺙ.add(listener);
                monitor.ｋ(listener);
                ｋ(webView);
                webView.addOnLayoutChangeListener(this);
            }
        }
        ﮉ = (ﮌ + 61) % 128;
    }

    // Records whether the web view is currently attached to a window.
    private static void ﻐ(JSONObject object, WebView webView)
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
                object.put(ii.ᖸ, webView.getWindowToken() != null);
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
    private static String ﻐ(String encoded, int length, byte offset)
    {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (j_2.ﺙ)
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
                j_2.ﻛ = 0;
                while (true)
                {
                    int index = j_2.ﻛ;
                    if (index >= length)
                    {
                        break;
                    }
                    j_2.ﾇ = input[index];
                    j_2.ﾒ = input[j_2.ﻛ + 1];
                    if (j_2.ﾇ == j_2.ﾒ)
                    {
                        output[j_2.ﻛ] = (char) (j_2.ﾇ - offset);
                        output[j_2.ﻛ + 1] = (char) (j_2.ﾒ - offset);
                    }
                    else
                    {
                        j_2.ｋ = j_2.ﾇ / width;
                        j_2.ﻏ = j_2.ﾇ % width;
                        j_2.ﻐ = j_2.ﾒ / width;
                        j_2.ﮐ = j_2.ﾒ % width;
                        if (j_2.ﻏ == j_2.ﮐ)
                        {
                            j_2.ｋ = com.google.firebase.crashlytics.internal.model.a_2.b(j_2.ｋ, width, 1, width);
                            j_2.ﻐ = com.google.firebase.crashlytics.internal.model.a_2.b(j_2.ﻐ, width, 1, width);
                            int first = j_2.ｋ * width + j_2.ﻏ;
                            int second = j_2.ﻐ * width + j_2.ﮐ;
                            int position = j_2.ﻛ;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        }
                        else if (j_2.ｋ == j_2.ﻐ)
                        {
                            j_2.ﻏ = com.google.firebase.crashlytics.internal.model.a_2.b(j_2.ﻏ, width, 1, width);
                            j_2.ﮐ = com.google.firebase.crashlytics.internal.model.a_2.b(j_2.ﮐ, width, 1, width);
                            int first = j_2.ｋ * width + j_2.ﻏ;
                            int second = j_2.ﻐ * width + j_2.ﮐ;
                            int position = j_2.ﻛ;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        }
                        else
                        {
                            int first = j_2.ｋ * width + j_2.ﮐ;
                            int second = j_2.ﻐ * width + j_2.ﻏ;
                            int position = j_2.ﻛ;
                            output[position] = table[first];
                            output[position + 1] = table[second];
                        }
                    }
                    j_2.ﻛ += 2;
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
                    tracked = ﮐ.containsKey(webView);
                    int trap = 5 / 0;
                }
                else
                {
                    tracked = ﮐ.containsKey(webView);
                }
                if (tracked)
                {
                    ﮌ = (ﮉ + 95) % 128;
                    ｋ(webView);
                }
            }
        }
        catch (Throwable e)
        {
            int length = 64 - AndroidCharacter.getMirror('0');
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            String tag = ﻐ("", length,
                    (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 115)).intern();
            float pointLength = PointF.length(0.0F, 0.0F);
            kb.ｋ(tag,
                    ﻐ("",
                    23 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (byte) (100 - TextUtils.indexOf("", "", 0)))
                    .intern(), e, false);
        }
    }

    public abstract T ﾒ(WebView webView);
}
