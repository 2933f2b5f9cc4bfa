/*
 * Routes clicks on the DownloadAndRate screen to one action chosen by the mode given at
 * construction. The activity supplies the navigation, the subscription check, the result launcher
 * and the privacy policy intent, and the listener keeps no state between clicks.
 */
package app.bravotra.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenberex.bravotra.ui.AboutMod2;
import com.fenberex.bravotra.ui.DownloadAndRate;
import com.fenberex.bravotra.ui.Sub;

import util.ModNumberReader;

/**
 * Mode 0 goes back, 1 opens the store page, 2 checks the rating, and 3 opens AboutMod2. Every
 * other mode opens PrivacyPolicy.
 */
public final class DownloadAndRateClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadAndRate activity;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Both store links are built from the running app's own package name, so they open
                // the details page for this installed package.
                String packageName = activity.getPackageName();
                try {
                    // The market: scheme is tried first; if no installed app handles it, the
                    // ActivityNotFoundException leads to the same details page over https, which a
                    // browser can open.
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            case 2:
                // A subscriber goes straight to the store. Otherwise Sub is launched through
                // resultLauncher with splash_launch set to false.
                if (activity.isSubscriptionActive()) {
                    activity.openStore();
                } else {
                    intent = new Intent(activity, Sub.class);
                    intent.putExtra("com.fenberex.bravotra.splash_launch", false);
                    activity.resultLauncher.launch(intent);
                    break;
                }
                break;
            case 3:
                intent = new Intent(activity, AboutMod2.class);
                // Copies MOD_NUMBER from the intent that started DownloadAndRate, so AboutMod2 is
                // launched with the same value.
                intent.putExtra("com.fenberex.bravotra.MOD_NUMBER", ModNumberReader.read(activity.getIntent()));
                activity.startActivity(intent);
                break;
            default:
                // The intent comes from the activity's createPrivacyPolicyIntent, unlike the other
                // cases, which build their intents here.
                activity.startActivity(activity.createPrivacyPolicyIntent());
                break;
        }
    }

    public DownloadAndRateClickListener(DownloadAndRate activity, int mode) {
        this.mode = mode;

        this.activity = activity;
    }
}
