/*
 * Passes each WebView and script unchanged to A0.i, alone to c or with a string set and options to
 * a.
 */
package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

public class i
{
    public void a(@NonNull WebView webView, @NonNull String script)
    {
        A0.i.c(webView, script);
    }

    public void a(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> set, @NonNull A0.h opts)
    {
        A0.i.a(webView, script, set, opts);
    }
}
