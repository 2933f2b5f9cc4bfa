/*
 * Commands that turn a FunctionCall plus a list of bound arguments into Android listener objects
 * (touch, click, MediaPlayer events, broadcast receivers, callbacks) and attach them to views and
 * players. Each command reads its inputs by position from an args list through getArg, getListArg
 * and getBooleanArg. In the set* commands a trailing boolean chooses between binding a dispatcher
 * as is and wrapping it so events go through MainThreadPoster.runOnWorkerIfMain. Dispatchers built
 * here call the script through buildArgs, which puts the event values before the bound arguments.
 * Most builders catch exceptions while reading their arguments, log them with the call context's
 * tag and return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebViewCommands extends BridgeBase {

    // Decodes an obfuscated string from the shared key table
    private static String decryptChars(char maskA, int length, int maskC) {
        // The lock covers the whole loop because the loop index is the shared static
        // DecryptState.index; without it, concurrent callers would move each other's position.
        synchronized (DecryptState.lock) {
            char[] result = new char[length];
            DecryptState.index = 0;
            while (DecryptState.index < length) {
                result[DecryptState.index] = (char) (maskA ^ DecryptState.index * decodeSeed ^ decodeKey[DecryptState.index + maskC]);
                DecryptState.index++;
            }
            return new String(result);
        }
    }

    // Decodes an obfuscated string with a rolling key/seed pair
    private static String decryptString(String input, char maskA, int maskC, String seedStr, String keyStr) {
        char[] key = (keyStr != null) ? keyStr.toCharArray() : null;
        char[] seed = (seedStr != null) ? seedStr.toCharArray() : null;
        char[] cipher = (input != null) ? input.toCharArray() : null;

        // Key and seed are cloned, so the adjustments below never touch the arrays built from the
        // caller's strings. The lock is held because the index and last value are shared statics.
        synchronized (CharDecoderState.lock) {
            char[] workKey = key.clone();
            char[] workSeed = seed.clone();

            workKey[0] = (char) (workKey[0] ^ maskA);
            workSeed[2] = (char) (workSeed[2] + maskC);

            char[] result = new char[cipher.length];
            CharDecoderState.index = 0;

            while (CharDecoderState.index < cipher.length) {
                // Key and seed are four-slot rings; each step reads and writes slots chosen by the
                // index modulo 4.
                int idx2 = (CharDecoderState.index + 2) % 4;
                int idx3 = (CharDecoderState.index + 3) % 4;
                int idx0 = CharDecoderState.index % 4;

                // The multiply-add of key and seed gives the next keystream value in last. Its
                // quotient becomes the new seed slot and last replaces the key slot, so every
                // output char depends on all the earlier steps.
                CharDecoderState.last = (char) (((workKey[idx0] * 32718) + workSeed[idx2]) % 65535);

                workSeed[idx3] = (char) (((workKey[idx3] * 32718) + workSeed[idx2]) / 65535);

                workKey[idx3] = CharDecoderState.last;

                result[CharDecoderState.index] = (char) (cipher[CharDecoderState.index]
                    ^ CharDecoderState.last
                    ^ decodeOffset
                    ^ decodePosition
                    ^ decodeMask);

                CharDecoderState.index++;
            }

            return new String(result);
        }
    }

    /**
     * decodeOffset, decodePosition and decodeMask are XORed into every char that decryptString
     * produces; decodeSeed and decodeKey feed only decryptChars.
     */
    private static long decodeOffset = 0;
    private static int decodePosition = 0;
    private static char decodeMask = '\ub68e';
    private static long decodeSeed = -2681931110945170063L;
    private static char[] decodeKey = new char[] {
    };

    // Counters driving the opaque branch checks below
    private static int stateCounter = 0;
    private static int stepCounter = 1;

    /**
     * Returns whatever PlayerViewBinder.getTouchListener reports for the View in args[0].
     */
    public static View.OnTouchListener getTouchListener(List<Object> args) {
        int next = stepCounter + 21;
        stateCounter = next % 128;
        int parity = next % 2;
        return PlayerViewBinder.getTouchListener(getArg(args, 0, View.class));
    }

    /**
     * Returns whatever PlayerViewBinder.getClickListener reports for the View in args[0].
     */
    public static View.OnClickListener getClickListener(List<Object> args) {
        stateCounter = (stepCounter + 109) % 128;
        View.OnClickListener listener = PlayerViewBinder.getClickListener(getArg(args, 0, View.class));
        int next = stepCounter + 41;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Asks ProxyUtils.newProxy for a proxy of the Class in args[0] around the listener in args[1],
     * with a ProxyHandler bound to this command set and the call context. args[2] is the dontThrow
     * flag and counts as false when absent. args[3] names the interface for the handler and falls
     * back to the class's simple name, so a two-argument call such as [SomeListener.class, impl]
     * still works.
     */
    public final Object createProxy(CallContext context, List<Object> args) {
        Class<?> clazz = getArg(args, 0, Class.class);
        Object listener = getArg(args, 1, Object.class);
        boolean dontThrow = args.size() > 2 ? getArg(args, 2, Boolean.class) : false;
        String interfaceName;
        if (args.size() > 3) {
            interfaceName = getArg(args, 3, String.class);
            stateCounter = (stepCounter + 29) % 128;
        } else {
            interfaceName = clazz.getSimpleName();
        }
        Object ret = ProxyUtils.newProxy(clazz, listener, new ProxyHandler(this, interfaceName, dontThrow, context));
        int next = stateCounter + 87;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 31 / 0;
        }
        return ret;
    }

    /**
     * Returns WebViewMonitor.getInstance for the WebView in args[0], passing a fixed name produced
     * by decryptString.
     */
    public static WebViewMonitor createWebViewWrapper(List<Object> args) {
        stepCounter = (stateCounter + 105) % 128;
        WebView wv = getArg(args, 0, WebView.class);
        String name = decryptString("", (char) View.getDefaultSize(0, 0),
                ImageFormat.getBitsPerPixel(0) - 506166455, "\0\0\0\0", "").intern();
        WebViewMonitor wrapped = WebViewMonitor.getInstance(wv, name);
        stateCounter = (stepCounter + 3) % 128;
        return wrapped;
    }

    /**
     * Registers a Callback taken from the args list with the CallbackQueue singleton; null is
     * returned because the command yields no value.
     */
    public static Object addPendingCallback(List<Object> args) {
        int next = stateCounter + 41;
        stepCounter = next % 128;
        Callback task = getArg(args, next % 2 == 0 ? 1 : 0, Callback.class);
        CallbackQueue.getInstance().add(task);
        return null;
    }

    /**
     * Counterpart of addPendingCallback: removes the Callback in args[0] from the same
     * CallbackQueue singleton.
     */
    public static Object removePendingCallback(List<Object> args) {
        stepCounter = (stateCounter + 69) % 128;
        Callback task = getArg(args, 0, Callback.class);
        CallbackQueue.getInstance().remove(task);
        stepCounter = (stateCounter + 35) % 128;
        return null;
    }

    /**
     * Unwraps the ScriptValue in args[0] through getValue.
     */
    public static Object getResult(List<Object> args) {
        ScriptValue holder = getArg(args, 0, ScriptValue.class);
        if (holder != null) {
            stepCounter = (stateCounter + 85) % 128;
            return holder.getValue();
        }
        int next = stepCounter + 95;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Converts whatever object sits in args[0] to a boolean through ProxyUtils.toBool.
     */
    public static boolean toBoolean(List<Object> args) {
        stepCounter = (stateCounter + 59) % 128;
        boolean result = ProxyUtils.toBool(getArg(args, 0, Object.class));
        int next = stateCounter + 67;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Creates a PendingCallbackTask for the FunctionCall in args[0]. The optional list in args[1]
     * is copied into a fresh ArrayList, so the task's own insert and removal of itself never touch
     * the script's list. Example: args [f, [a, b]] gives a task that, when run, calls f with
     * [task, a, b]. With no function, null is returned.
     */
    public final Callback newCallback(CallContext context, List<Object> args, CallbackContext session) {
        FunctionCall function = getArg(args, 0, FunctionCall.class);
        ArrayList<Object> baseArgs = new ArrayList<>();
        if (args.size() > 1) {
            stepCounter = (stateCounter + 69) % 128;
            baseArgs.addAll(getArg(args, 1, List.class));
            stateCounter = (stepCounter + 111) % 128;
        }
        if (function != null) {
            return new PendingCallbackTask(baseArgs, function, session, context);
        }
        stateCounter = (stepCounter + 49) % 128;
        return null;
    }

    /**
     * Builds a touch dispatcher that calls the FunctionCall in args[0] with [dispatcher, proxy,
     * view, event] followed by the bound list from args[1]. The script result's asBoolean becomes
     * the touch return value. An exception while reading the arguments is logged and gives null.
     */
    public final Object newTouchDispatcher(CallContext context, List<Object> args, CallbackContext session) {
        TouchProxy.TouchDispatcher result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List params = getListArg(args, 1);
            result = new TouchProxy.TouchDispatcher() {
                @Override
                public final boolean dispatchTouch(TouchProxy proxy, View view, MotionEvent event) {
                    return func.execute(session, context, buildArgs(params, new Object[] {this, proxy, view, event})).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(context.getTag(),
                    decryptChars((char) (14438 - (byte) KeyEvent.getModifierMetaStateMask()), Color.argb(0, 0, 0, 0) + 34,
                    34 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), e);
            return null;
        }
        stateCounter = (stepCounter + 77) % 128;
        return result;
    }

    public final Object setViewClick(List<Object> args) {
        int next = stateCounter + 41;
        stepCounter = next % 128;
        View view;
        ClickProxy.ClickDispatcher listener;
        if (next % 2 == 0) {
            view = getArg(args, 0, View.class);
            listener = getArg(args, 0, ClickProxy.ClickDispatcher.class);
            if (getBooleanArg(args, 5)) {
                PlayerViewBinder.bindClick(view, listener);
                stepCounter = (stateCounter + 73) % 128;
                return null;
            }
        } else {
            // In this branch the view, dispatcher and sync flag come from args[0], args[1] and
            // args[2], and a true flag binds the dispatcher unwrapped.
            view = getArg(args, 0, View.class);
            listener = getArg(args, 1, ClickProxy.ClickDispatcher.class);
            if (getBooleanArg(args, 2)) {
                PlayerViewBinder.bindClick(view, listener);
                stepCounter = (stateCounter + 73) % 128;
                return null;
            }
        }
        // A flag that is false or absent leads here: the dispatcher is wrapped so each click is
        // forwarded through MainThreadPoster.runOnWorkerIfMain.
        PlayerViewBinder.bindClick(view, new ClickListenerWrapper(listener));
        return null;
    }

    /**
     * Binds the TouchDispatcher in args[1] to the View in args[0]. It is bound unwrapped when
     * args[2] is true, and otherwise inside a TouchListenerWrapper, which copies each MotionEvent
     * and returns false to the caller. A missing flag selects the wrapped form.
     */
    public final Object setViewTouch(List<Object> args) {
        View v = getArg(args, 0, View.class);
        TouchProxy.TouchDispatcher listener = getArg(args, 1, TouchProxy.TouchDispatcher.class);
        boolean sync = getBooleanArg(args, 2);
        if (!sync) {
            PlayerViewBinder.bindTouch(v, new TouchListenerWrapper(listener));
        } else {
            int next = stepCounter + 91;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                PlayerViewBinder.bindTouch(v, listener);
                int trap = 44 / 0;
            } else {
                PlayerViewBinder.bindTouch(v, listener);
            }
        }
        int next = stepCounter + 33;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 85 / 0;
        }
        return null;
    }

    /**
     * Attaches the InfoDispatcher in args[1] to the MediaPlayer in args[0] through
     * PlayerViewBinder.bindInfo. When args[2] is false or absent it goes inside
     * InfoListenerWrapper, which returns false at once and forwards the event through
     * MainThreadPoster.runOnWorkerIfMain.
     */
    public final Object setPlayerListener(List<Object> args) {
        stepCounter = (stateCounter + 1) % 128;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        InfoProxy.InfoDispatcher listener = getArg(args, 1, InfoProxy.InfoDispatcher.class);
        boolean sync = getBooleanArg(args, 2);
        if (sync) {
            stateCounter = (stepCounter + 119) % 128;
            PlayerViewBinder.bindInfo(player, listener);
        } else {
            PlayerViewBinder.bindInfo(player, new InfoListenerWrapper(listener));
            stateCounter = (stepCounter + 55) % 128;
        }
        return null;
    }

    public final Object setPlayerSeekComplete(List<Object> args) {
        int next = stateCounter + 97;
        stepCounter = next % 128;
        MediaPlayer player = next % 2 == 0
            ? getArg(args, 1, MediaPlayer.class)
            : getArg(args, 0, MediaPlayer.class);
        // The dispatcher is args[1] and the sync flag args[2]; when the flag is false or absent,
        // the dispatcher is wrapped in SeekCompleteListenerWrapper before binding.
        SeekCompleteProxy.SeekCompleteDispatcher listener = getArg(args, 1, SeekCompleteProxy.SeekCompleteDispatcher.class);
        boolean sync = getBooleanArg(args, 2);
        if (sync) {
            stateCounter = (stepCounter + 115) % 128;
            PlayerViewBinder.bindSeekComplete(player, listener);
        } else {
            PlayerViewBinder.bindSeekComplete(player, new SeekCompleteListenerWrapper(listener));
        }
        return null;
    }

    public final Object setPlayerCompletion(List<Object> args) {
        int next = stepCounter + 73;
        stateCounter = next % 128;
        MediaPlayer mp;
        CompletionProxy.CompletionDispatcher listener;
        boolean sync;
        if (next % 2 != 0) {
            mp = getArg(args, 1, MediaPlayer.class);
            listener = getArg(args, 0, CompletionProxy.CompletionDispatcher.class);
            sync = getBooleanArg(args, 4);
        } else {
            // In this branch the player is args[0], the dispatcher args[1] and the sync flag
            // args[2].
            mp = getArg(args, 0, MediaPlayer.class);
            listener = getArg(args, 1, CompletionProxy.CompletionDispatcher.class);
            sync = getBooleanArg(args, 2);
        }
        if (sync) {
            int check = stepCounter + 1;
            stateCounter = check % 128;
            if (check % 2 != 0) {
                PlayerViewBinder.bindCompletion(mp, listener);
                throw null;
            }
            PlayerViewBinder.bindCompletion(mp, listener);
            return null;
        }
        // Unsynced dispatchers are wrapped so that completion is forwarded through
        // MainThreadPoster.runOnWorkerIfMain.
        PlayerViewBinder.bindCompletion(mp, new CompletionListenerWrapper(listener));
        return null;
    }

    /**
     * Attaches the PreparedDispatcher in args[1] to the MediaPlayer in args[0]. It is bound
     * unwrapped when args[2] is true, and otherwise inside PreparedListenerWrapper.
     */
    public final Object setPlayerPrepared(List<Object> args) {
        stateCounter = (stepCounter + 71) % 128;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        PreparedProxy.PreparedDispatcher listener = getArg(args, 1, PreparedProxy.PreparedDispatcher.class);
        boolean sync = getBooleanArg(args, 2);
        if (sync) {
            stateCounter = (stepCounter + 87) % 128;
            PlayerViewBinder.bindPrepared(player, listener);
        } else {
            PlayerViewBinder.bindPrepared(player, new PreparedListenerWrapper(listener));
        }
        return null;
    }

    /**
     * Click counterpart of newTouchDispatcher: the script gets [dispatcher, proxy, view] plus the
     * bound list from args[1], and its result is discarded because dispatchClick returns nothing.
     */
    public final Object newClickDispatcher(CallContext ctx, List<Object> args, CallbackContext tab) {
        ClickProxy.ClickDispatcher result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List tail = getListArg(args, 1);
            result = new ClickProxy.ClickDispatcher() {
                @Override
                public final void dispatchClick(ClickProxy proxy, View view) {
                    func.execute(tab, ctx, buildArgs(tail, new Object[] {this, proxy, view}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(ctx.getTag(),
                    decryptChars((char) ((ViewConfiguration.getTapTimeout() >> 16) + 54536),
                    34 - (ViewConfiguration.getDoubleTapTimeout() >> 16), AndroidCharacter.getMirror('0') - 48).intern(),
                    e);
            return null;
        }
        int next = stepCounter + 63;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 20 / 0;
        }
        return result;
    }

    /**
     * Same pattern for the prepared event: the script receives [dispatcher, proxy, player] plus
     * the bound list from args[1].
     */
    public final Object newPreparedDispatcher(CallContext ctx, List<Object> args, CallbackContext tab) {
        PreparedProxy.PreparedDispatcher result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List params = getListArg(args, 1);
            result = new PreparedProxy.PreparedDispatcher() {
                @Override
                public final void dispatchPrepared(PreparedProxy proxy, MediaPlayer mp) {
                    func.execute(tab, ctx, buildArgs(params, new Object[] {this, proxy, mp}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(ctx.getTag(),
                    decryptString("", (char) (15437 - Color.alpha(0)), ViewConfiguration.getPressedStateDuration() >> 16,
                    "\0\0\0\0", "").intern(), e);
            return null;
        }
        int next = stateCounter + 47;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Builds an IntentReceiver for the FunctionCall in args[0], with the bound list in args[1] and
     * the sync flag in args[2]. A missing flag means onReceive defers the handler through
     * ReceiverTask. This method does not register the receiver with any Context.
     */
    public final Object newReceiver(CallContext ctx, List<Object> args, CallbackContext ictab) {
        IntentReceiver result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List<Object> params = getListArg(args, 1);
            boolean sync = getBooleanArg(args, 2);
            result = new IntentReceiver(this, sync, func, ictab, ctx, params);
        } catch (Exception e) {
            ErrorLogger.log(ctx.getTag(),
                    decryptChars((char) (-1 - TextUtils.indexOf("", '0')), 32 - Color.red(0),
                    TextUtils.lastIndexOf("", '0', 0) + 203).intern(), e);
            return null;
        }
        int next = stepCounter + 91;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Same pattern for completion: the script receives [dispatcher, proxy, player] plus the bound
     * list, and its result is discarded.
     */
    public final Object newCompletionDispatcher(CallContext ctx, List<Object> args, CallbackContext ictab) {
        CompletionProxy.CompletionDispatcher result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List params = getListArg(args, 1);
            result = new CompletionProxy.CompletionDispatcher() {
                @Override
                public final void dispatchCompletion(CompletionProxy proxy, MediaPlayer mp) {
                    func.execute(ictab, ctx, buildArgs(params, new Object[] {this, proxy, mp}));
                }
            };
        } catch (Exception e) {
            String tag = ctx.getTag();
            char mask = (char) (59580 - Color.red(0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorLogger.log(tag,
                    decryptChars(mask, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 109).intern(), e);
            return null;
        }
        int next = stepCounter + 117;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
        return result;
    }

    /**
     * Packs two FunctionCalls (args[0] and args[1]), a bound list (args[2]) and a sync flag
     * (args[3]) into a DeferredPairCallback together with this command set and both contexts. A
     * DeferredPairTask later runs one FunctionCall against that callback's contexts.
     */
    public final Object newSubscription(CallContext ctx, List<Object> args, CallbackContext ictab) {
        DeferredPairCallback result;
        try {
            FunctionCall set = getArg(args, 0, FunctionCall.class);
            FunctionCall unset = getArg(args, 1, FunctionCall.class);
            List<Object> tail = getListArg(args, 2);
            boolean sync = getBooleanArg(args, 3);
            result = new DeferredPairCallback(this, set, unset, tail, sync, ictab, ctx);
        } catch (Exception e) {
            ErrorLogger.log(ctx.getTag(),
                    decryptString("", (char) (50739 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                    48 - AndroidCharacter.getMirror('0'), "\0\0\0\0", "").intern(), e);
            return null;
        }
        int next = stateCounter + 77;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Same pattern for seek-complete: the script receives [dispatcher, proxy, player] plus the
     * bound list from args[1].
     */
    public final Object newSeekCompleteDispatcher(CallContext ctx, List<Object> args, CallbackContext ictab) {
        SeekCompleteProxy.SeekCompleteDispatcher result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List params = getListArg(args, 1);
            result = new SeekCompleteProxy.SeekCompleteDispatcher() {
                @Override
                public final void dispatchSeekComplete(SeekCompleteProxy proxy, MediaPlayer mp) {
                    func.execute(ictab, ctx, buildArgs(params, new Object[] {this, proxy, mp}));
                }
            };
        } catch (Exception e) {
            String tag = ctx.getTag();
            char mask = (char) (2829 - View.MeasureSpec.getSize(0));
            int length = View.getDefaultSize(0, 0) + 48;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorLogger.log(tag, decryptChars(mask, length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 153).intern(), e);
            return null;
        }
        stepCounter = (stateCounter + 65) % 128;
        return result;
    }

    /**
     * Info events pass [dispatcher, proxy, player, what, extra] plus the bound list, with what and
     * extra boxed as Integers. The script result's asBoolean becomes the listener's return value.
     */
    public final Object newInfoDispatcher(CallContext ctx, List<Object> args, CallbackContext ictab) {
        InfoProxy.InfoDispatcher result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List params = getListArg(args, 1);
            result = new InfoProxy.InfoDispatcher() {
                @Override
                public final boolean dispatchInfo(InfoProxy proxy, MediaPlayer mp, int what, int extra) {
                    return func.execute(ictab, ctx,
                            buildArgs(params, new Object[] {this, proxy, mp, what, extra})).asBoolean();
                }
            };
        } catch (Exception e) {
            String tag = ctx.getTag();
            float minVolume = AudioTrack.getMinVolume();
            ErrorLogger.log(tag,
                    decryptChars((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30424),
                    40 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 68)
                    .intern(), e);
            return null;
        }
        stepCounter = (stateCounter + 77) % 128;
        return result;
    }

    /**
     * Builds a DeferredCallback from the FunctionCall in args[0], the bound list in args[1] and
     * the sync flag in args[2]. DeferredTask runs its function with the callback's contexts and
     * the list given when the task is created.
     */
    public final Object newTaskRunnable(CallContext ctx, List<Object> args, CallbackContext ictab) {
        DeferredCallback result;
        try {
            FunctionCall func = getArg(args, 0, FunctionCall.class);
            List<Object> params = getListArg(args, 1);
            boolean sync = getBooleanArg(args, 2);
            result = new DeferredCallback(this, params, sync, func, ictab, ctx);
        } catch (Exception e) {
            ErrorLogger.log(ctx.getTag(),
                    decryptString("", (char) Color.blue(0), Color.green(0) + 1426777822, "\0\0\0\0", "").intern(),
                    e);
            return null;
        }
        stateCounter = (stepCounter + 85) % 128;
        return result;
    }

    /**
     * Returns the WebViewClient that WebClientFactory creates for the WebView in args[0].
     */
    public static WebViewClient createWebViewClient(List<Object> args) {
        stateCounter = (stepCounter + 61) % 128;
        WebViewClient client = WebClientFactory.createWebViewClient(getArg(args, 0, WebView.class));
        int next = stateCounter + 97;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 49 / 0;
        }
        return client;
    }

    /**
     * Returns the WebChromeClient that WebClientFactory creates for the WebView in args[0].
     */
    public static WebChromeClient createWebChromeClient(List<Object> args) {
        stepCounter = (stateCounter + 77) % 128;
        WebChromeClient client = WebClientFactory.createChromeClient(getArg(args, 0, WebView.class));
        stepCounter = (stateCounter + 17) % 128;
        return client;
    }

    /**
     * Starts the WebViewMonitor in args[0], such as one returned by createWebViewWrapper.
     */
    public static Object startWebViewMonitor(List<Object> args) {
        stepCounter = (stateCounter + 123) % 128;
        getArg(args, 0, WebViewMonitor.class).start();
        int next = stateCounter + 43;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Stops the WebViewMonitor in args[0].
     */
    public static Object stopWebViewMonitor(List<Object> args) {
        int next = stepCounter + 71;
        stateCounter = next % 128;
        int parity = next % 2;
        getArg(args, 0, WebViewMonitor.class).stop();
        int check = stateCounter + 115;
        stepCounter = check % 128;
        if (check % 2 == 0) {
            int trap = 5 / 0;
        }
        return null;
    }

    /**
     * Forms the argument list for a script call: the event values in extra come first, then the
     * bound tail. Example: tail [a, b] with extra {dispatcher, view} gives [dispatcher, view, a,
     * b].
     */
    public static List buildArgs(List tail, Object[] extra) {
        stepCounter = (stateCounter + 111) % 128;
        List<Object> combined = appendArgs(tail, extra);
        stepCounter = (stateCounter + 109) % 128;
        return combined;
    }

    /**
     * Always returns a new ArrayList, so the caller's tail is never modified; a null tail yields
     * only the extra values.
     */
    private static List<Object> appendArgs(List<Object> tail, Object... extra) {
        ArrayList<Object> combined = new ArrayList<>(Arrays.asList(extra));
        if (tail != null) {
            combined.addAll(tail);
            stateCounter = (stepCounter + 45) % 128;
        }
        stateCounter = (stepCounter + 85) % 128;
        return combined;
    }

    /**
     * Returns false when the index is past the end of args, which makes the trailing sync flags
     * optional; otherwise the Boolean at that index decides.
     */
    private static boolean getBooleanArg(List<Object> args, int index) {
        if (args.size() > index) {
            stateCounter = (stepCounter + 67) % 128;
            if (getArg(args, index, Boolean.class)) {
                stepCounter = (stateCounter + 19) % 128;
                return true;
            }
        }
        return false;
    }
}
