package app.bravotra.listeners;

import android.content.Intent;
import android.view.View;

import com.fenberex.bravotra.ui.AboutMod2;
import com.fenberex.bravotra.ui.PrivacyPolicy;

import util.ModNumberReader;

/**
 * Mode 0 opens PrivacyPolicy. Every other mode value behaves like the back button.
 */
public final class AboutMod2ClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutMod2 mod;

    @Override
    public final void onClick(View view) {
        AboutMod2 mod2;
        Intent intent;
        switch (mode) {
            case 0:
                mod2 = this.mod;
                intent = new Intent(mod2, PrivacyPolicy.class);
                // Copies the mod number from this screen's launching intent so the next screen
                // reads the same value.
                intent.putExtra("com.fenberex.bravotra.MOD_NUMBER", ModNumberReader.read(mod2.getIntent()));
                mod2.startActivity(intent);
                return;
            default:
                mod2 = this.mod;
                mod2.onBackPressed();
                return;
        }
    }

    public AboutMod2ClickListener(AboutMod2 mod, int mode) {
        this.mode = mode;

        this.mod = mod;
    }
}
