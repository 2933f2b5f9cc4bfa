/*
 * Reports, at most once per device id of the runtime, that a network's runtime did not start. On
 * the first run for an id it posts an ErrorNoticeTask with Error.FIRST. It then builds the
 * initializer's JSON entry, adds false under a decoded key, and stores the entry in the session
 * map. It records the notifier's notice for the id as reported and tells the listener that init
 * failed. Finally it sends the notice to ErrorReporter. All message text comes from
 * decryptMessage, which reads the static decodeTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class NotStartedReportTask extends Task {
    private static int stateA = 1;
    private static int stateB;
    private static boolean flagA = true;
    private static boolean flagB = true;
    private static int decodeOffset = 266;
    private static char[] decodeTable = {};

    private NotStartedCheckTask owner;

    @Override
    public final void execute() throws UnsupportedEncodingException {
        stateA = (stateB + 109) % 128;
        // Putting the notice into the reported map further down is what makes this check fail on
        // every later run for the same id.
        if (!AdNetworkInitializer.getReportedNotices(owner.initializer).containsKey(owner.runtime.getDeviceId())) {
            MainThreadPoster.runOnMainThread(new ErrorNoticeTask(AdNetworkInitializer.getNotifier(owner.initializer),
                    owner.runtime.getDeviceId(), Notice.Error.FIRST));
            NotStartedCheckTask parent = owner;
            JSONObject entry = AdNetworkInitializer.buildEntry(parent.initializer, parent.runtime);

            // A JSONException is swallowed, so the entry is still stored without the flag.
            try {
                entry.put(decryptMessage(
                        null,
                        127 - (ViewConfiguration.getScrollBarSize() >> 8),
                        null,
                        "").intern(), false);
            } catch (JSONException ignored) {
            }

            AdNetworkInitializer.getSessionMap(owner.initializer).put(owner.runtime.getDeviceId(), entry);
            String notice = AdNetworkInitializer.getNotifier(owner.initializer).getNotice(owner.runtime.getDeviceId());
            AdNetworkInitializer.getReportedNotices(owner.initializer).put(owner.runtime.getDeviceId(), notice);
            // The failure message joins the session id, token and tracking URL, in that order,
            // with decoded separators between them and a decoded suffix.
            owner.initializer.getListener().adQualitySdkInitFailed(ISAdQualityInitError
                    .AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, (new StringBuilder())
                    .append(owner.runtime.getSessionId())
                    .append(decryptMessage(
                            null,
                            126 - TextUtils.indexOf("", '0', 0),
                            null,
                            "").intern())
                    .append(owner.runtime.getToken())
                    .append(decryptMessage(
                            null,
                            128 + android.os.Process.getGidForName(""),
                            null,
                            "").intern())
                    .append(owner.runtime.getTrackingUrl())
                    .append(decryptMessage(
                            null,
                            (KeyEvent.getMaxKeyCode() >> 16) + 127,
                            null,
                            "").intern())
                    .toString()
            );
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decryptMessage(
                    null,
                    128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    null,
                    "").intern(), notice, null, true, true, true);
        }

        int next = stateB + 103;
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = 58 / 0;
        }
    }

    public NotStartedReportTask(NotStartedCheckTask owner) {
        this.owner = owner;
    }

    // Decodes a string by reading the character table backwards through the given indices.
    private static String decryptMessage(String text, int offset, int[] indices, String salt) throws UnsupportedEncodingException {
        byte[] saltBytes = salt != null ? salt.getBytes("") : null;
        char[] textChars = text != null ? text.toCharArray() : null;
        // ByteDecodeState.length and index are shared statics, so the whole decode runs under its
        // lock.
        synchronized (ByteDecodeState.lock) {
            char[] table = decodeTable;
            int base = decodeOffset;
            char[] result;
            if (flagB) {
                ByteDecodeState.length = saltBytes.length;
                result = new char[ByteDecodeState.length];
                for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ByteDecodeState.index++) {
                    result[ByteDecodeState.index] = (char) (table[saltBytes[ByteDecodeState.length - 1 - ByteDecodeState.index] + offset] - base);
                }
                return new String(result);
            } else if (flagA) {
                ByteDecodeState.length = textChars.length;
                result = new char[ByteDecodeState.length];
                for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ByteDecodeState.index++) {
                    result[ByteDecodeState.index] = (char) (table[textChars[ByteDecodeState.length - 1 - ByteDecodeState.index] - offset] - base);
                }
                return new String(result);
            } else {
                ByteDecodeState.length = indices.length;
                result = new char[ByteDecodeState.length];
                for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ByteDecodeState.index++) {
                    result[ByteDecodeState.index] = (char) (table[indices[ByteDecodeState.length - 1 - ByteDecodeState.index] - offset] - base);
                }
                return new String(result);
            }
        }
    }
}
