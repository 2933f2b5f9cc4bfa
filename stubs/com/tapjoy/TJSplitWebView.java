// Stand-in for TJSplitWebView of the Tapjoy SDK; only the members the ad-quality SDK calls.
package com.tapjoy;

import android.content.Context;

public class TJSplitWebView extends android.widget.RelativeLayout {
    private String lastUrl;

    public TJSplitWebView(Context context) {
        super(context);
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
