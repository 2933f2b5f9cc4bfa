/*
 * Turns a click on an Instruction3 screen into navigation, picked by the action code fixed when
 * the listener is built.
 */
package app.bravotra.listeners;

import android.content.Intent;
import android.view.View;

import com.fenberex.bravotra.ui.AboutMod2;
import com.fenberex.bravotra.ui.DownloadAndRate;
import com.fenberex.bravotra.ui.Instruction3;

import util.ModNumberReader;

/**
 * Routes a click on Instruction3 by action code. 0 opens DownloadAndRate, 1 opens AboutMod2 and 2
 * goes back. Any other value starts instruction.createPrivacyPolicyIntent().
 */
public final class Instruction3ClickListener implements View.OnClickListener {
    /**
     * Extra key under which the mod number is forwarded to the next screen.
     */
    private static final String MOD_NUMBER = "com.fenberex.bravotra.MOD_NUMBER";
    public static final int NEXT = 0;
    public static final int ABOUT_MODS = 1;
    public static final int BACK = 2;

    public final Instruction3 instruction;
    public final int action;

    public Instruction3ClickListener(final Instruction3 instruction, int action) {
        this.action = action;
        this.instruction = instruction;
    }

    @Override
    public final void onClick(final View view) {
        // Putting default first changes nothing, since it runs only for codes other than 0, 1 and
        // 2; for example, action 3 starts the privacy policy intent.
        switch (action) {
            default:
                instruction.startActivity(instruction.createPrivacyPolicyIntent());
                break;
            case BACK:
                instruction.onBackPressed();
                break;
            case NEXT:
                final Intent i = new Intent(instruction, DownloadAndRate.class);
                // The mod number comes from the intent that opened Instruction3 and is passed on,
                // so DownloadAndRate works with the same mod.
                final int modNumber = ModNumberReader.read(instruction.getIntent());
                i.putExtra(MOD_NUMBER, modNumber);
                // Starts the next screen without finishing this one, so back navigation returns
                // here.
                instruction.startActivity(i);
                break;
            case ABOUT_MODS:
                final Intent intent = new Intent(instruction, AboutMod2.class);
                // Same forwarding as NEXT, but the target is AboutMod2.
                final int modNumber2 = ModNumberReader.read(instruction.getIntent());
                intent.putExtra(MOD_NUMBER, modNumber2);
                instruction.startActivity(intent);
                break;
        }
    }
}
