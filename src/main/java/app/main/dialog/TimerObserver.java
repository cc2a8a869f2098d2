/*
 * Handles each timer value: it shows the value in tv_timer and plays the clock sound while the
 * activity is visible and sound is on. When the value falls below 1, it stops the clock, shows the
 * answer result, stops the question audio, resets the display to "40" and stops the timer.
 */
package app.main.dialog;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import app.base.SharedPrefs;

// Observer for timer (tv_timer updates and clock sound)
public final class TimerObserver implements Observer<Integer> {
    public final MainActivity activity;

    public TimerObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer seconds) {
        MainActivity activity = this.activity;

        ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText(String.valueOf(seconds));

        // start() is called on every tick that passes this check.
        if (activity.isVisible && !SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
            activity.clockPlayer.start();
        }

        // Covers 0 and any negative value. A null value throws when it is unboxed.
        if (seconds.intValue() < 1) {
            if (activity.clockPlayer.isPlaying()) {
                activity.clockPlayer.stop();
                // A stopped player can't be started again without preparing, and a released one
                // can't be used at all. A fresh clock player is created so the next round can play
                // it.
                activity.clockPlayer.release();
                MediaPlayer create = MediaPlayer.create(activity, R.raw.clock);
                activity.clockPlayer = create;
            }
            activity.showAnswerResult(true);

            if (activity.questionPlayer.isPlaying()) {
                activity.questionPlayer.stop();
            }

            ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText("40");
            // The timer is stopped after the display is reset.
            activity.getViewModel().setTimerRunning(false);
        }
    }
}
