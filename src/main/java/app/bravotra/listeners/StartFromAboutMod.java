/*
 * Wraps one AboutMod activity and one Intent so that starting the screen can be passed around and
 * run later through invoke.
 */
package app.bravotra.listeners;

import android.content.Intent;

import com.fenberex.bravotra.ui.AboutMod;

import core.NoResult;
import functions.Invocable;

/**
 * Starts the stored intent from the stored AboutMod activity. Every mode value takes the same
 * branch, and the result is always NoResult.INSTANCE.
 */
public final class StartFromAboutMod implements Invocable {
    public final int mode;
    public final AboutMod mod;
    public final Intent intent;

    @Override
    public final Object invoke() {
        NoResult v = NoResult.INSTANCE;
        switch (mode) {
            default:
            case 0:
                // Runs on every invoke, so invoking twice starts the screen twice.
                mod.startActivity(intent);
                break;
        }
        return v;
    }

    /**
     * Nothing is checked here, so a null mod throws NullPointerException only when invoke runs.
     */
    public StartFromAboutMod(AboutMod mod, Intent intent, int mode) {
        this.mode = mode;

        this.mod = mod;
        this.intent = intent;
    }

}
