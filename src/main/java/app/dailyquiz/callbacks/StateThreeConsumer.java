/*
 * Records option 3 as the chosen answer, then opens the confirmation popup; the answer is stored
 * first so it is already set when the popup opens.
 */
package app.dailyquiz.callbacks;

import io.reactivex.functions.Consumer;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class StateThreeConsumer implements Consumer {

    @Override
    public final void accept(final Object unit) {
        final DailyQuizActivity activity = this.activity;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        activity.selectedAnswer = "3";
        activity.openConformationPopUp();
    }

    public final DailyQuizActivity activity;

    public StateThreeConsumer(final DailyQuizActivity activity) {
        this.activity = activity;
    }
}
