/*
 * Runs after an interstitial ad is dismissed, showing the question at the stored index on the
 * activity and then cancelling the dialog it was given.
 */
package app.main.dialog;

import android.app.Dialog;

import app.base.InterstitialAdManager;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.ui.main.MainActivity;

final public class ShowResultCallback implements InterstitialAdManager.AdDismissListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ShowResultCallback(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismissed() {

        final MainActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        // The index is read at dismissal time, so it reflects whatever was saved before the ad was
        // shown.
        activity.showQuestion(SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
        dialog.cancel();
    }
}
