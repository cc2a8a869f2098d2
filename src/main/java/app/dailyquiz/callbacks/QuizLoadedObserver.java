/*
 * Runs when quiz data is delivered. It stores the data as the activity's model, creates the clock,
 * clap and bilkul_sahi sound players, then shows the question at the stored DAILY_QUIZ_INDEX.
 */
package app.dailyquiz.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class QuizLoadedObserver implements Observer {
    @Override
    public final void onChanged(final Object o) {
        final DailyQuizActivity activity = this.activity;
        final QuizData quizData = (QuizData) o;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        // A null delivery throws here, before the model is replaced.
        Intrinsics.checkNotNullExpressionValue(quizData, "questionModel");
        activity.model = quizData;
        // MediaPlayer.create returns null when the sound cannot be prepared; the check turns that
        // into an immediate exception.
        final MediaPlayer create = MediaPlayer.create(activity, R.raw.clock);
        Intrinsics.checkNotNullExpressionValue(create, "create(this, R.raw.clock)");
        activity.clockPlayer = create;
        final MediaPlayer create2 = MediaPlayer.create(activity, R.raw.clap_new);
        Intrinsics.checkNotNullExpressionValue(create2, "create(this, R.raw.clap_new)");
        activity.clapPlayer = create2;
        final MediaPlayer create3 = MediaPlayer.create(activity, R.raw.bilkul_sahi);
        Intrinsics.checkNotNullExpressionValue(create3, "create(this, R.raw.bilkul_sahi)");
        activity.extraPlayer = create3;
        final SharedPrefs prefsCompanion = SharedPrefs.Companion;
        // This runs last: answer handlers such as CorrectAnswerConsumer throw if model or the
        // players are unset.
        activity.loadQuestion(SharedPrefs.getInt("DAILY_QUIZ_INDEX"));
    }

    public final DailyQuizActivity activity;

    public QuizLoadedObserver(final DailyQuizActivity activity) {
        this.activity = activity;
    }
}
