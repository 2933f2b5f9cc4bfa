/*
 * Wraps one Instruction2 activity and one Intent so that starting the screen can be handed on and
 * run later through invoke, as Instruction2ClickListener does through showInterstitial.
 */
package app.bravotra.listeners;

import android.content.Intent;

import com.fenberex.bravotra.ui.Instruction2;

import core.NoResult;
import functions.Invocable;

/**
 * Starts the stored intent from the stored Instruction2 activity. Every mode value takes this one
 * branch, and the result is always NoResult.INSTANCE.
 */
public final class StartFromInstruction2 implements Invocable {
    public final int mode;
    public final Instruction2 activity;
    public final Intent intent;

    @Override
    public final Object invoke() {
        NoResult v = NoResult.INSTANCE;
        switch (mode) {
            default:
            case 0:
                // Runs on every invoke, and nothing records an earlier start.
                activity.startActivity(intent);
                break;
        }
        return v;
    }

    /**
     * Instruction2ClickListener passes 0 when an ad is ready and 1 after loading one, and both
     * reach the same start.
     */
    public StartFromInstruction2(Instruction2 activity, Intent intent, int mode) {
        this.mode = mode;

        this.activity = activity;
        this.intent = intent;
    }

}
