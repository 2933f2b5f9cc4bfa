// Stand-in for R of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int inneractive_webview_mraid = 0x7f0a0001;

        private id() {
        }
    }
}
