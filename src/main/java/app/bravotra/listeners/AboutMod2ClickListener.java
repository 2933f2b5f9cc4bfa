/*
 * Handles clicks on the AboutMod2 screen, where the mode fixed at construction picks the action:
 * mode 0 opens PrivacyPolicy and any other mode goes back.
 */
package app.bravotra.listeners;

import android.content.Intent;
import android.view.View;

import com.fenberex.bravotra.ui.AboutMod2;
import com.fenberex.bravotra.ui.PrivacyPolicy;

import util.ModNumberReader;

public final class AboutMod2ClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutMod2 mod;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                intent = new Intent(mod, PrivacyPolicy.class);
                // Copies MOD_NUMBER from the intent that started AboutMod2, so PrivacyPolicy
                // receives the same value.
                intent.putExtra("com.fenberex.bravotra.MOD_NUMBER", ModNumberReader.read(mod.getIntent()));
                mod.startActivity(intent);
                return;
            default:
                mod.onBackPressed();
                return;
        }
    }

    public AboutMod2ClickListener(AboutMod2 mod, int mode) {
        this.mode = mode;

        this.mod = mod;
    }
}
