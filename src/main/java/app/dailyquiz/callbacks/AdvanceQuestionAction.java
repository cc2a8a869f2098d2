/*
 * Runs as an RxJava Consumer and ignores the emitted value. It stops the question audio only if it
 * is playing, puts "40" back in the timer view and marks the view model's timer as stopped. It
 * then advances the DAILY_QUIZ_INDEX preference with wrap-around, loads the question at the new
 * stored index and hides the flip lifeline icon.
 */
package app.dailyquiz.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Stops the question audio, resets the timer text and loads the next question
 */
public final class AdvanceQuestionAction implements Consumer {

    private final DailyQuizActivity activity;
    public AdvanceQuestionAction(DailyQuizActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void accept(Object value) {
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        MediaPlayer mediaPlayer = activity.questionPlayer;

        // stop() is called only while the player is playing, so an idle player is left untouched.
        if (mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = activity.questionPlayer;
            mediaPlayer2.stop();
        }

        AppCompatTextView appCompatTextView = (AppCompatTextView) activity.findViewById(R.id.tv_timer);
        appCompatTextView.setText("40");

        activity.getViewModel().setTimerRunning(false);
        SharedPrefs sharedPrefs = SharedPrefs.Companion;
        int index = SharedPrefs.getInt("DAILY_QUIZ_INDEX");
        QuizData model = activity.model;
        ArrayList<RegularQuiz> quiz = model.getQuiz();
        // If the stored index is the last position, it wraps to 0; otherwise it is advanced by one.
        int size = quiz.size() - 1;
        // With 10 questions, size is 9: a stored index of 9 becomes 0, and an index of 3 becomes
        // 4.
        if (index == size) {
            SharedPrefs.putInt("DAILY_QUIZ_INDEX", 0);
        } else {
            SharedPrefs.putInt("DAILY_QUIZ_INDEX", SharedPrefs.getInt("DAILY_QUIZ_INDEX") + 1);
        }
        // The index is read back from preferences, so loadQuestion gets the value just written.
        activity.loadQuestion(SharedPrefs.getInt("DAILY_QUIZ_INDEX"));
        ((AppCompatImageView) activity.findViewById(R.id.iv_flip)).setVisibility(View.INVISIBLE);

    }
}
