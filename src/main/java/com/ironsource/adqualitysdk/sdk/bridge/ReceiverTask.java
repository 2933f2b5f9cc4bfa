/*
 * Deferred half of IntentReceiver's non-sync path: it captures the received Context and Intent
 * and, when executed, passes them with the receiver's handler, session, call context and args to
 * IntentReceiver.dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends Task {
    private IntentReceiver owner;
    private Context val$context;
    private Intent val$intent;

    public ReceiverTask(IntentReceiver owner, Context context, Intent intent) {
        super();
        this.owner = owner;
        this.val$context = context;
        this.val$intent = intent;
    }

    @Override
    public final void execute() {
        IntentReceiver receiver = this.owner;
        IntentReceiver.dispatch(receiver, receiver.handler, receiver.session, receiver.context, receiver.args, this.val$context, this.val$intent);
    }

}
