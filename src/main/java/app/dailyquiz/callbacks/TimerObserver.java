/*
 * Receives each second from the activity's timer and writes it into the timer text. While the
 * activity is resumed and sound is on, it starts the clock sound on every tick. When the count
 * runs out, it shows the timed-out result dialog, stops the question audio, resets the text to
 * "40" and marks the view model's timer as stopped.
 */
package app.dailyquiz.callbacks;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

/**
 * Shows the remaining seconds and ends the question when the timer runs out.
 */
public final class TimerObserver implements Observer<Integer> {
    public final DailyQuizActivity activity;

    public TimerObserver(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer second) {
        ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText(String.valueOf(second));
        if (activity.isResumed) {
            if (!SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
                activity.clockPlayer.start();
            }
        }
        // Checking for less than 1 catches both 0 and any negative value, so the timeout path
        // still runs if an exact 0 is skipped.
        if (second.intValue() < 1) {
            if (activity.clockPlayer.isPlaying()) {
                activity.clockPlayer.stop();
                // A released MediaPlayer cannot be started again, so a fresh clock player is
                // created for the next question.
                activity.clockPlayer.release();
                activity.clockPlayer = MediaPlayer.create(activity, R.raw.clock);
            }
            activity.showResultDialog(true);
            if (activity.questionPlayer.isPlaying()) {
                activity.questionPlayer.stop();
            }
            ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText("40");
            // Clearing the running flag in the view model stops the timeout path from being
            // treated as an active countdown.
            activity.getViewModel().setTimerRunning(false);
        }
    }
}
