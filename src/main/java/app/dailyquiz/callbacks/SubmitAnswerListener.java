package app.dailyquiz.callbacks;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class SubmitAnswerListener implements Consumer<Unit> {
    public final DailyQuizActivity activity;

    public SubmitAnswerListener(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        // The selection is set to "1" first, so it is in place when openConformationPopUp runs.
        activity.selectedAnswer = "1";
        activity.openConformationPopUp();
    }
}
