/*
 * Starts the network adapters when the task runs. It gives the initializer the SDK's current
 * config, then starts adapter setup with a follow-up task that finishes the initializer once every
 * network is set up. It also registers a session listener that, on each session, reloads the
 * config, logs and finishes the initializer again. The owner field is package-visible so the
 * follow-up task and the listener can both reach the same initializer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Map;

final class AdaptersStartTask extends Task {

    /**
     * Read by AllNetworksSetUpTask through parent.owner, so it must be set before execute hands
     * this task on.
     */
    final AdNetworkInitializer owner;

    private Context context;

    private Map map;

    public AdaptersStartTask(AdNetworkInitializer owner, Context context, Map map) {
        this.owner = owner;
        this.context = context;
        this.map = map;
    }

    @Override
    public final void execute() {
        // The config is set before initAdapters so the adapters start with what SdkCore holds at
        // this moment.
        AdNetworkInitializer.setConfig(owner, SdkCore.getInstance().getConfig());
        // Passing this lets the completion task reach owner when setup ends.
        AdNetworkInitializer.initAdapters(owner, context, map, new AllNetworksSetUpTask(this));
        SdkCore.getInstance().addSessionListener(new SessionListener() {
            private static int flowCounter;
            private static int flowState = 1;
            private static char[] decodeTable = {};
            private static long decodeKey = -8839930300332475561L;

            // Points back at the enclosing task, set in the instance initializer below, so
            // onSession reaches the same owner.
            private AdaptersStartTask parent;

            {
                parent = AdaptersStartTask.this;
            }

            // Decodes a string by XOR-ing a slice of the character table with the key.
            private static String decode(char key, int length, int offset) {
                synchronized (XorDecodeState.lock) {
                    char[] result = new char[length];
                    XorDecodeState.index = 0;
                    while (true) {
                        int position = XorDecodeState.index;
                        if (position >= length) {
                            return new String(result);
                        }
                        result[position] = (char) (decodeTable[offset + position] ^ position * decodeKey ^ key);
                        position++;
                        XorDecodeState.index = position;
                    }
                }
            }

            @Override
            public final void onSession() {
                flowState = (flowCounter + 95) % 128;
                // Reloads the config on every session, so a config SdkCore replaced after start is
                // the one the initializer uses.
                AdNetworkInitializer.setConfig(parent.owner, SdkCore.getInstance().getConfig());
                String tag = decode((char) (android.os.Process.getGidForName("") + 1031),
                        ExpandableListView.getPackedPositionType(0L) + 16, KeyEvent.keyCodeFromString("")).intern();
                float length = PointF.length(0.0F, 0.0F);
                DebugLog.d(tag,
                        decode((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 32, Color.alpha(0) + 16).intern());
                // Finish is reached from both the setup-complete path and every session, so it can
                // run more than once for one owner.
                AdNetworkInitializer.finish(parent.owner);
                int next = flowCounter + 121;
                flowState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }
        });
    }
}
