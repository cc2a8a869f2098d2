/*
 * When run, starts playback on the activity's questionPlayer. The player is used as it is, so it
 * must already be prepared; AdvanceQuestionAction later stops it if it is still playing.
 */
package app.dailyquiz.callbacks;

import android.media.MediaPlayer;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

/**
 * Starts the question audio player
 */
public final class StartQuestionPlayerRunnable implements java.lang.Runnable {
    /**
     * The associated activity instance.
     */
    private final DailyQuizActivity activity;

    public StartQuestionPlayerRunnable(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        MediaPlayer mediaPlayer = activity.questionPlayer;
        mediaPlayer.start();
    }
}
