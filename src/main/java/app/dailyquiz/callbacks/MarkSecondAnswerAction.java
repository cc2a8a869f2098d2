package app.dailyquiz.callbacks;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import e.c.l.b_2;

/**
 * Marks second option as answer and opens confirmation popup
 */
public final class MarkSecondAnswerAction implements b_2 {
    private final DailyQuizActivity activity;
    public MarkSecondAnswerAction(DailyQuizActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a(Object value) {
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        // selectedAnswer is set before the popup opens so the popup sees this choice. "2" follows
        // the "1" to "4" answer codes.
        activity.selectedAnswer = "2";
        activity.openConformationPopUp2();

    }
}
