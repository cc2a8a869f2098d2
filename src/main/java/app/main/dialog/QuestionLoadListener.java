/*
 * When the ad is dismissed, it shows the question at the index currently saved under
 * KEY_CURRENT_QUESTION.
 */
package app.main.dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import app.base.InterstitialAdManager;
import app.base.SharedPrefs;

// Shows the current question once the ad is dismissed
public final class QuestionLoadListener implements InterstitialAdManager.AdDismissListener {
    public final MainActivity activity;

    public QuestionLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        MainActivity activity = this.activity;
        // The index is read when the ad closes, not when the listener is built, so a change made
        // in between is used.
        activity.showQuestion(SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
    }
}
