/*
 * Moves to the next question. It stops the question audio if it is playing, resets the timer label
 * to 40 and marks the view model's timer as stopped. It then advances the stored index, wrapping
 * to 0 after the last question, and shows an interstitial ad with a QuestionLoadListener for its
 * dismissal.
 */
package app.main.dialog;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.InterstitialAdManager;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

final public class NextQuestionConsumer implements Consumer {
    public final MainActivity activity;

    @Override
    public final void accept(final Object value) {

        final MainActivity activity = this.activity;
        // The check makes stop() run only while the audio is actually playing.
        if (activity.questionPlayer.isPlaying()) {
            activity.questionPlayer.stop();
        }
        ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText("40");
        activity.getViewModel().setTimerRunning(false);
        // After the last question the index wraps to 0; any other index n becomes n + 1.
        if (SharedPrefs.getInt("KEY_CURRENT_QUESTION") == activity.model.getQuiz().size() - 1) {
            SharedPrefs.putInt("KEY_CURRENT_QUESTION", 0);
        } else {
            SharedPrefs.putInt("KEY_CURRENT_QUESTION", SharedPrefs.getInt("KEY_CURRENT_QUESTION") + 1);
        }
        InterstitialAdManager.getInstance().showAd(activity, new QuestionLoadListener(activity));
    }

    public NextQuestionConsumer(final MainActivity activity) {
        this.activity = activity;
    }
}
