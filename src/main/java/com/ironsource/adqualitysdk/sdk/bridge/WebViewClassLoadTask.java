/*
 * Resolves the owner's target class on the thread that runs the task and stores it on the owner.
 * It then posts a task that calls the owner's load() on the main thread. If no class has the
 * decoded name, it skips the store and the post and logs an error instead. The error is built from
 * decoded strings, the decoded name and the exception's message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class WebViewClassLoadTask extends Task {
    private static char[] encodedChars = {};
    private static long charKey = 851272583382894324L;
    final WebViewLoader owner;

    public WebViewClassLoadTask(WebViewLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {

        try {
            WebViewLoader loader = owner;
            // The name is decoded again each time it is used. Class.forName throws
            // ClassNotFoundException when no class has that name, and the catch block below
            // handles that case.
            String targetClassName = WebViewLoader.NameCipher.decrypt(WebViewLoader.getEncryptedName(loader));
            Class targetClass = Class.forName(targetClassName);
            WebViewLoader.setTargetClass(loader, targetClass);

            // load() reads the stored class, so setTargetClass must run before this post is made.
            MainThreadPoster.runOnMainThread(new Task() {
                @Override
                public final void execute() {
                    owner.load();
                }
            });

        } catch (ClassNotFoundException e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The offset, length and key given to decodeChars come from platform calls with fixed
            // arguments.
            int offset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
            int length = ExpandableListView.getPackedPositionChild(0L) + 18;
            float pointLength = PointF.length(0.0F, 0.0F);
            DebugLog.logError(decodeChars(offset, length, (char) (42228 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern(),
                    decodeChars(17 - Gravity.getAbsoluteGravity(0, 0), Color.alpha(0) + 29, (char) View.MeasureSpec.getMode(0)).intern()
                    + WebViewLoader.NameCipher.decrypt(WebViewLoader.getEncryptedName(owner))
                    + decodeChars(TextUtils.lastIndexOf("", '0') + 47, ExpandableListView.getPackedPositionChild(0L) + 3, (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()
                    + e.getLocalizedMessage());
        }
    }

    // Decodes a slice of the encoded chars with a position-dependent XOR key.
    private static String decodeChars(int offset, int length, char inversionKey) {
        // Every decode moves one shared static index forward. The whole loop holds a single lock
        // so that decoders running at the same time cannot overwrite each other's position.
        synchronized (DecryptState.lock) {
            char[] plaintext = new char[length];
            DecryptState.index = 0;
            while (DecryptState.index < length) {
                int index = DecryptState.index;
                // The XOR expression is a long. The cast keeps only its low 16 bits, so each
                // output char depends on its index, charKey and the key passed in.
                plaintext[index] = (char) (encodedChars[offset + index] ^ index * charKey ^ inversionKey);
                DecryptState.index = index + 1;
            }

            return new String(plaintext);
        }
    }
}
