/*
 * Binds one Instruction1 activity and a fixed mode to a click handler. Each click reads the mode
 * and takes a single navigation step.
 */
package app.bravotra.listeners;

import android.content.Intent;
import android.view.View;

import com.fenberex.bravotra.ui.AboutMod2;
import com.fenberex.bravotra.ui.Instruction1;
import com.fenberex.bravotra.ui.Instruction2;

import util.ModNumberReader;

/**
 * Mode 0 opens Instruction2, 1 opens AboutMod2, and 2 goes back. Modes 3 and up, and negative
 * modes, open PrivacyPolicy.
 */
public final class Instruction1ClickListener implements View.OnClickListener {
    public final int mode;
    public final Instruction1 activity;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                intent = new Intent(activity, Instruction2.class);
                // Both screen-opening cases copy MOD_NUMBER from the intent that started
                // Instruction1, so the next screen is launched with the same value.
                intent.putExtra("com.fenberex.bravotra.MOD_NUMBER", ModNumberReader.read(activity.getIntent()));
                activity.startActivity(intent);
                return;
            case 1:
                intent = new Intent(activity, AboutMod2.class);
                intent.putExtra("com.fenberex.bravotra.MOD_NUMBER", ModNumberReader.read(activity.getIntent()));
                activity.startActivity(intent);
                return;
            case 2:
                this.activity.onBackPressed();
                return;
            default:
                // The intent is built by Instruction1's createPrivacyPolicyIntent rather than
                // here.
                activity.startActivity(activity.createPrivacyPolicyIntent());
                return;
        }
    }

    public Instruction1ClickListener(Instruction1 activity, int mode) {
        this.mode = mode;

        this.activity = activity;
    }
}
