package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

final class LoadAndReportTask extends Task {

    private StringResultCallback owner;

    private boolean empty;

    public LoadAndReportTask(StringResultCallback owner, boolean empty) {
        this.owner = owner;
        this.empty = empty;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException, JSONException {
        flowCounter = (flowOffset + 71) % 128;
        EventManager eventManager = Environment.getEventManager(owner.parent.parent.stage.environment);
        String eventName = decode("", (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "\u0000\u0000\u0000\u0000", Color.red(Color.TRANSPARENT) + 673091082, "").intern();
        FetchStage stage = owner.parent.parent.stage;
        String id;
        if (stage.useId) {
            int step = flowCounter + 11;
            flowOffset = step % 128;
            if (step % 2 != 0) {
                String storedId = stage.id;
                // Opaque branch: the division always throws.
                int trap = 60 / 0;
                if (storedId == null) {
                    id = decode("", (char) (48155 - View.MeasureSpec.getSize(0)), "\u0000\u0000\u0000\u0000", ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern();
                    flowOffset = (flowCounter + 87) % 128;
                } else {
                    id = stage.id;
                }
            } else if (stage.id == null) {
                id = decode("", (char) (48155 - View.MeasureSpec.getSize(0)), "\u0000\u0000\u0000\u0000", ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern();
                flowOffset = (flowCounter + 87) % 128;
            } else {
                id = stage.id;
            }
        } else {
            id = null;
        }
        AdNetworkInitializer adNetworkInitializer = Environment.getAdNetworkInitializer(owner.parent.parent.stage.environment);
        new SettingsLoader(Environment.getContext(owner.parent.parent.stage.environment));
        Environment.getContext(owner.parent.parent.stage.environment);
        eventManager.logEvent(eventName, RequestBuilder.build(id, adNetworkInitializer, empty, Environment.getConfig(owner.parent.parent.stage.environment)));
        FetchStage reportStage = owner.parent.parent.stage;
        if (reportStage.reportOnly) {
            flowCounter = (flowOffset + 63) % 128;
            Environment.getEventManager(reportStage.environment).flush();
        }
    }

    private static int flowCounter = 1;
    private static int flowOffset = 0;
    private static int xorInt = 880157980;

    private static long xorLong = 0;
    private static char xorChar = 0;

    // Decodes an obfuscated string constant.
    private static String decode(String s, char initval, String keychars, int keylen, String op) {
        char[] opchars = op != null ? op.toCharArray() : null;
        char[] keyschars = keychars != null ? keychars.toCharArray() : null;
        char[] data = s != null ? s.toCharArray() : null;

        synchronized (CharDecoderState.lock) {
            data = data.clone();
            keyschars = keyschars.clone();
            data[0] ^= initval;
            keyschars[2] += (char) keylen;

            char[] result = new char[opchars.length];
            CharDecoderState.cursor = 0;
            while (CharDecoderState.cursor < result.length) {
                int cj = (CharDecoderState.cursor + 2) % 4;
                int cjm1 = (CharDecoderState.cursor + 3) % 4;
                int product = data[CharDecoderState.cursor % 4] * 32718;
                char keyChar = keyschars[cj];
                char g = (char) ((product + keyChar) % 65535);
                CharDecoderState.value = g;
                keyschars[cjm1] = (char) ((data[cjm1] * 32718 + keyChar) / 65535);
                data[cjm1] = g;
                result[CharDecoderState.cursor] = (char) (g ^ opchars[CharDecoderState.cursor] ^ xorLong ^ xorInt ^ xorChar);
                CharDecoderState.cursor++;
            }
            return new String(result);
        }
    }
}
