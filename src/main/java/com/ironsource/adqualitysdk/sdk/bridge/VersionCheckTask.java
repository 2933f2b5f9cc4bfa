/*
 * Decides how SDK set-up goes on for one network runtime. It builds the runtime's entry through
 * AdNetworkInitializer, sets a flag on it, stores it in the owner's session map under the device
 * id, then takes one of four paths: the token equals a decoded constant, the network already has
 * an entry, the runtime can be upgraded, or none of these. The first two post a SECOND status
 * notice to the main thread, the third starts the runtime on the worker, and the last posts a
 * FOURTH error notice, reports it and fails the init listener. decryptText and decryptKey build
 * every key and message under their own static locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

final class VersionCheckTask extends Task {
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] decodeTable = {};
    /**
     * The key that decryptKey passes to KeyPrefixDecoder and multiplies into each char.
     */
    private static long decodeKey = -5124333021105969633L;

    final AdNetworkInitializer owner;

    final NetworkRuntime runtime;

    final String adNetwork;

    /**
     * Read only on the unsupported path, in the error report.
     */
    private String sdkVersion;

    @Override
    public final void execute() throws Exception {
        flowCounter = (flowState + 15) % 128;
        // The entry is stored before any branch runs, so the map holds it even if a later step
        // throws.
        JSONObject entry = AdNetworkInitializer.buildEntry(owner, runtime);
        // This entry object is the one placed in the map, so later put and remove calls on it show
        // in the map too.
        entry.put(decryptText("", false, new int[]{}).intern(), true);
        AdNetworkInitializer.getSessionMap(owner).put(runtime.getDeviceId(), entry);

        String token = runtime.getToken();
        // equals on the decoded constant means a null token fails this test and falls through to
        // the later checks.
        if (decryptKey("",
                (android.os.Process.myTid() >> 22) + 1).intern().equals(token)) {
            DebugLog.d(decryptText("", false, new int[]{}).intern(),
                    (new StringBuilder()).append(runtime.getSessionId()).append(decryptKey("",
                    -TextUtils.lastIndexOf("", '0', 0)).intern()).toString());
            // Notices are always posted to the main thread, whichever thread runs this task.
            MainThreadPoster.runOnMainThread(new StatusNoticeTask(AdNetworkInitializer.getNotifier(owner), adNetwork,
                    Notice.Status.SECOND));
            flowCounter = (flowState + 81) % 128;
        } else if (AdNetworkInitializer.hasEntry(owner, adNetwork)) {
            DebugLog.d(decryptText("", false, new int[]{}).intern(),
                    (new StringBuilder()).append(runtime.getSessionId()).append(decryptText(null, true,
                    new int[]{}).intern()).toString());
            MainThreadPoster.runOnMainThread(new StatusNoticeTask(AdNetworkInitializer.getNotifier(owner), adNetwork,
                    Notice.Status.SECOND));
            entry.put(decryptKey("",
                    -TextUtils.indexOf("", '0', 0)).intern(), true);
        } else if (AdNetworkInitializer.canUpgrade(runtime, token)) {
            // RuntimeStartTask gets this task and can read its package-visible owner, runtime and
            // adNetwork; no notice is posted on this path.
            MainThreadPoster.postToWorker(new RuntimeStartTask(this));
            AdNetworkInitializer.getStartedRuntimes(owner).add(runtime);
        } else {
            // Unsupported path: the flag is set to false, an error notice is posted, the error is
            // reported and the init listener is failed.
            entry.put(decryptKey("",
                    1 - (ViewConfiguration.getEdgeSlop() >> 16))
                    .intern(),
                    false);
            MainThreadPoster.runOnMainThread(new ErrorNoticeTask(AdNetworkInitializer.getNotifier(owner), adNetwork,
                    Notice.Error.FOURTH));
            ErrorReporter.report(decryptText("", false,
                    new int[]{}).intern(),
                    com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder()
                                    .append(sdkVersion),
                            decryptText("", false,
                            new int[]{})),
                    null, true, true, true);
            // The failure message is the session id, a decoded text, the token and a second
            // decoded text, in that order.
            owner.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, (new StringBuilder()).append(runtime.getSessionId()).append(decryptText("", true,
                    new int[]{}).intern()).append(runtime.getToken()).append(decryptText("", true,
                    new int[]{}).intern()).toString());
        }

        // Runs on every path that doesn't throw; a throw skips this removal and goes to onError.
        entry.remove(decryptText("", false,
                new int[]{}).intern());
        flowState = (flowCounter + 91) % 128;
    }

    /**
     * Every throw from execute ends here: it posts an INIT_FAILED notice and reports the error
     * with a decoded prefix followed by the network name; unlike the unsupported path, the init
     * listener isn't called.
     */
    @Override
    public final void onError(Throwable error) {
        MainThreadPoster.runOnMainThread(new ErrorNoticeTask(AdNetworkInitializer.getNotifier(owner), adNetwork,
                Notice.Error.INIT_FAILED));
        ErrorReporter.report(decryptText("",
                false, new int[]{}).intern(),
                (new StringBuilder()).append(decryptKey("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern()).append(adNetwork).toString(), error, true, true, true);
        flowState = (flowCounter + 41) % 128;
    }

    // Decodes a slice of the character table, optionally rotated, reversed and shifted.
    private static String decryptText(String text, boolean reverse, int[] params) {
        try {
            byte[] b1 = text != null ? text.getBytes("") : null;
            synchronized (DecoderState.lock) {
                // params must hold offset, size, multiplier and shift, and offset plus size must
                // lie within decodeTable.
                int offset = params[0];
                int size = params[1];
                int multiplier = params[2];
                int shift = params[3];
                char[] chars = decodeTable;
                char[] data = new char[size];
                System.arraycopy(chars, offset, data, 0, size);
                if (b1 != null) {
                    char[] result = new char[size];
                    DecoderState.index = 0;
                    char decodedValue = 0;
                    while (DecoderState.index < size) {
                        // When text is given, each char becomes twice the table char, plus 1 where
                        // the matching byte is 1, minus the previous result: table char 5 after a
                        // result of 3, with byte 1, gives 8.
                        if (b1[DecoderState.index] == 1) {
                            result[DecoderState.index] =
                                    (char) (data[DecoderState.index] * 2 + 1 - decodedValue);
                        } else {
                            result[DecoderState.index] = (char) (data[DecoderState.index] * 2 - decodedValue);
                        }
                        decodedValue = result[DecoderState.index];
                        ++DecoderState.index;
                    }
                    data = result;
                }

                // Rotates left by shift: size 5 and shift 2 turn "abcde" into "cdeab".
                if (shift > 0) {
                    char[] rotated1 = new char[size];
                    System.arraycopy(data, 0, rotated1, 0, size);
                    System.arraycopy(rotated1, 0, data, size - shift, shift);
                    System.arraycopy(rotated1, shift, data, 0, size - shift);
                }

                // Reversal comes after the rotation, so the order of these two steps changes the
                // result.
                if (reverse) {
                    char[] reversed1 = new char[size];
                    for (DecoderState.index = 0; DecoderState.index < size; ++DecoderState.index) {
                        reversed1[DecoderState.index] = data[size - DecoderState.index - 1];
                    }
                    data = reversed1;
                }

                // Lowers every char by params[2] when it is positive: 3 turns 'd' into 'a'.
                if (multiplier > 0) {
                    for (DecoderState.index = 0; DecoderState.index < size; ++DecoderState.index) {
                        data[DecoderState.index] -= (char) params[2];
                    }
                }

                String finalResult = new String(data);
                return finalResult;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public VersionCheckTask(AdNetworkInitializer owner, NetworkRuntime runtime, String adNetwork, String sdkVersion) {
        this.owner = owner;
        this.runtime = runtime;
        this.adNetwork = adNetwork;
        this.sdkVersion = sdkVersion;
    }

    // Decodes a string by XOR-ing each character with the four-character prefix and the key.
    private static String decryptKey(String text, int offset) {
        char[] data = text != null ? text.toCharArray() : null;
        synchronized (KeyPrefixDecoder.lock) {
            // The first four chars of the decoded buffer act as a key and are dropped from the
            // result, so the string is four chars shorter than the buffer.
            char[] decrypted = KeyPrefixDecoder.decodeChars(decodeKey, data, offset);
            KeyPrefixDecoder.pos = 4;
            while (KeyPrefixDecoder.pos < decrypted.length) {
                KeyPrefixDecoder.idx = KeyPrefixDecoder.pos - 4;
                // Each char is XORed with prefix char pos % 4 and with (pos − 4) × decodeKey, cut
                // to 16 bits by the cast; pos 6 uses prefix char 2 and multiplier 2.
                decrypted[KeyPrefixDecoder.pos] =
                        (char) (decrypted[KeyPrefixDecoder.pos] ^ decrypted[KeyPrefixDecoder.pos % 4] ^
                                KeyPrefixDecoder.idx * decodeKey);
                ++KeyPrefixDecoder.pos;
            }
            String result = new String(decrypted, 4, decrypted.length - 4);
            return result;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is, checked or not;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
