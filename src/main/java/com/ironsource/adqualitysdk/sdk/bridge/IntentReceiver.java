/*
 * Broadcast receiver that turns each received intent into a call of a FunctionCall. The handler's
 * argument list is the receiver, the Context and the Intent, followed by the stored args. When
 * sync is true the handler runs inside onReceive. Otherwise a ReceiverTask is queued through
 * MainThreadPoster.runOnWorkerIfMain and later calls dispatch with the same values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class IntentReceiver extends BroadcastReceiver {
    private WebViewCommands owner;
    private boolean sync;
    final FunctionCall handler;
    final CallbackContext session;
    final CallContext context;
    final List args;

    public IntentReceiver(WebViewCommands owner, boolean sync, FunctionCall handler, CallbackContext session, CallContext context, List args) {
        super();
        this.owner = owner;
        this.sync = sync;
        this.handler = handler;
        this.session = session;
        this.context = context;
        this.args = args;
    }

    /**
     * Static entry point used by ReceiverTask; it builds the same argument list as the synchronous
     * branch of onReceive.
     */
    public static void dispatch(IntentReceiver receiver, FunctionCall handler, CallbackContext session, CallContext callContext, List args, Context context, Intent intent) {
        handler.execute(session, callContext, WebViewCommands.buildArgs(args, new Object[] {receiver, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.sync) {
            this.handler.execute(this.session, this.context, WebViewCommands.buildArgs(this.args, new Object[] {this, context, intent}));
        } else {
            MainThreadPoster.runOnWorkerIfMain(new ReceiverTask(this, context, intent));
        }
    }

}
