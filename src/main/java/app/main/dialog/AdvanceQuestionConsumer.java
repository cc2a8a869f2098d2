/*
 * Handles an event by advancing the stored question index, incrementing the activity's stage, and
 * showing an interstitial ad whose dismissal runs ShowResultCallback with the same activity and
 * dialog. The index is saved before the ad is requested, so the callback reads the advanced value
 * when it shows the question.
 */
package app.main.dialog;

import android.app.Dialog;

import app.base.InterstitialAdManager;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

final public class AdvanceQuestionConsumer implements Consumer {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void accept(final Object value) {
        final MainActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        // After the last question the index wraps to 0; any other index n becomes n + 1.
        if (SharedPrefs.getInt("KEY_CURRENT_QUESTION") == activity.model.getQuiz().size() - 1) {
            SharedPrefs.putInt("KEY_CURRENT_QUESTION", 0);
        } else {
            // For example, with five questions a stored 2 becomes 3, while a stored 4 takes the
            // branch above and becomes 0.
            SharedPrefs.putInt("KEY_CURRENT_QUESTION", SharedPrefs.getInt("KEY_CURRENT_QUESTION") + 1);
        }
        activity.stage++;
        InterstitialAdManager.getInstance().showAd(activity, new ShowResultCallback(activity, dialog));
    }

    public AdvanceQuestionConsumer(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
