/*
 * Finishes the activity when the interstitial ad reports that it was dismissed, so the screen
 * closes only after the ad is gone.
 */
package app.main.dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import app.base.InterstitialAdManager;

public final class ExitActivityCallback implements InterstitialAdManager.AdDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismissed() {
        activity.finish();
    }

    public ExitActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
