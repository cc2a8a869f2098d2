/*
 * Stores option "2" as the chosen answer on the activity and then opens the confirmation popup,
 * ignoring the emitted value. Because the selection is stored first, it is already set when
 * openConformationPopUp runs.
 */
package app.dailyquiz.callbacks;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

/**
 * Marks second option as answer and opens confirmation popup
 */
public final class MarkSecondAnswerAction implements Consumer {
    private final DailyQuizActivity activity;
    public MarkSecondAnswerAction(DailyQuizActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void accept(Object value) {
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        activity.selectedAnswer = "2";
        activity.openConformationPopUp();

    }
}
