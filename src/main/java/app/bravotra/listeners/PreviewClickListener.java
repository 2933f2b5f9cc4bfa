/*
 * Turns a click on a Preview screen into navigation, picked by the action code fixed at
 * construction. It follows the same pattern as Instruction3ClickListener, but NEXT leads to
 * AboutMod.
 */
package app.bravotra.listeners;

import android.content.Intent;
import android.view.View;

import com.fenberex.bravotra.ui.AboutMod;
import com.fenberex.bravotra.ui.AboutMod2;
import com.fenberex.bravotra.ui.Preview;

import util.ModNumberReader;

/**
 * Action codes as in Instruction3ClickListener: NEXT (0) opens AboutMod, ABOUT_MODS (1) opens
 * AboutMod2 and BACK (2) goes back. Any other value starts preview.createPrivacyPolicyIntent().
 */
public final class PreviewClickListener implements View.OnClickListener {
    /**
     * Same key as in Instruction3ClickListener, so each target screen gets the mod number under
     * one name.
     */
    private static final String MOD_NUMBER = "com.fenberex.bravotra.MOD_NUMBER";
    public static final int NEXT = 0;
    public static final int ABOUT_MODS = 1;
    public static final int BACK = 2;

    public final Preview preview;
    public final int action;

    public PreviewClickListener(final Preview preview, int action) {
        this.action = action;
        this.preview = preview;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default:
                // Reached for any code outside 0 to 2, for example -1.
                preview.startActivity(preview.createPrivacyPolicyIntent());
                break;
            case BACK:
                preview.onBackPressed();
                break;
            // Each case is wrapped in braces to get its own scope, so both can declare a local
            // named intent.
            case NEXT: {final Intent intent = new Intent(preview, AboutMod.class);
                // Passes on the mod number from the intent that opened Preview, so AboutMod shows
                // the same mod.
                final int modNumber = ModNumberReader.read(preview.getIntent());
                intent.putExtra(MOD_NUMBER, modNumber);
                preview.startActivity(intent); }
                break;
            // Same forwarding as NEXT, but the target is AboutMod2.
            case ABOUT_MODS: {final Intent intent = new Intent(preview, AboutMod2.class);
                final int modNumber = ModNumberReader.read(preview.getIntent());
                intent.putExtra(MOD_NUMBER, modNumber);
                preview.startActivity(intent); }
                break;
        }
    }
}
