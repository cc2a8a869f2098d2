/*
 * Advances the daily quiz to the next question after a correct answer. The question index lives in
 * SharedPrefs under DAILY_QUIZ_INDEX; this consumer updates it and passes the new value to
 * activity.loadQuestion. It reads model, clapPlayer, extraPlayer and stageAdapter from the
 * activity, and throws an uninitialized-property exception if any of them is null.
 * QuizLoadedObserver sets the first three. Before loading, it replaces any still-playing sounds
 * with fresh players, raises the stage number and closes the win dialog.
 */
package app.dailyquiz.callbacks;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import android.app.Dialog;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppUtils;
import app.base.SharedPrefs;
import app.main.dialog.PriceListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import java.util.ArrayList;

public final class CorrectAnswerConsumer implements Consumer {

    @Override
    public final void accept(final Object unit) {
        final DailyQuizActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        final SharedPrefs prefsCompanion = SharedPrefs.Companion;
        final int dailyQuiz = SharedPrefs.getInt("DAILY_QUIZ_INDEX");
        final QuizData model = activity.model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        final ArrayList access = model.getQuiz();
        // Worked case: with a 10-question list and stored index 9, the index is first set to 0,
        // and the increment below then stores 1. With index 3, it simply becomes 4.
        if (dailyQuiz == access.size()-1) {
            /* it checks index is at last or not **/
            SharedPrefs.putInt("DAILY_QUIZ_INDEX",0);
        }
        // The value is read back after the possible reset, so the reset takes effect before the
        // increment.
        SharedPrefs.putInt("DAILY_QUIZ_INDEX", SharedPrefs.getInt("DAILY_QUIZ_INDEX")+1);/*increase question number**/
        final MediaPlayer clapPlayer = activity.clapPlayer;
        if (clapPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clapPlayer");
            throw null;
        }
        // Releasing a player that is still playing stops it. A released player cannot be reused,
        // so a new one for the same sound takes its place.
        if (clapPlayer.isPlaying()) {
            final MediaPlayer clapPlayer2 = activity.clapPlayer;
            if (clapPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clapPlayer");
                throw null;
            }
            clapPlayer2.release();
            final MediaPlayer create = MediaPlayer.create(activity, R.raw.clap_new);
            Intrinsics.checkNotNullExpressionValue(create, "create(this, R.raw.clap_new)");
            activity.clapPlayer = create;
        }
        final MediaPlayer rightPlayer = activity.extraPlayer;
        if (rightPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rightPlayer");
            throw null;
        }
        if (rightPlayer.isPlaying()) {
            final MediaPlayer uiQuizPlayer2 = activity.extraPlayer;
            if (uiQuizPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rightPlayer");
                throw null;
            }
            uiQuizPlayer2.release();
            final MediaPlayer create2 = MediaPlayer.create(activity, R.raw.bilkul_sahi);
            Intrinsics.checkNotNullExpressionValue(create2, "create(this, R.raw.bilkul_sahi)");
            activity.extraPlayer = create2;
        }
        // stageNumber is raised before the stage highlight below is computed from it.
        ++activity.stageNumber;
        ((LottieAnimationView)dialog.findViewById(R.id.animation_win)).cancelAnimation();
        dialog.cancel();
        // The dialog is already closed, and the index passed here is the value written above.
        activity.loadQuestion(SharedPrefs.getInt("DAILY_QUIZ_INDEX"));
        final PriceListAdapter adapter = activity.stageAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The highlight counts from the end: with 15 amount labels and stageNumber now 2, item 13
        // is selected.
        adapter.setSelectedItem(AppUtils.amountLabels.size() - activity.stageNumber);
        final RecyclerView.Adapter stageAdapter = activity.stageAdapter;
        if (stageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A full refresh redraws the rows so the new selection shows.
        stageAdapter.notifyDataSetChanged();
    }

    public final DailyQuizActivity activity;

    public final Dialog dialog;

    public CorrectAnswerConsumer(final DailyQuizActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
