/*
 * Records option 4 as the chosen answer, then opens the confirmation popup; the answer is stored
 * first so it is already set when the popup opens.
 */
package app.dailyquiz.callbacks;

import io.reactivex.functions.Consumer;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class StateFourConsumer implements Consumer {

    @Override
    public final void accept(final Object unit) {
        final DailyQuizActivity activity = this.activity;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        activity.selectedAnswer = "4";
        activity.openConformationPopUp();
    }

    public final DailyQuizActivity activity;

    public StateFourConsumer(final DailyQuizActivity activity) {
        this.activity = activity;
    }
}
