package app.dailyquiz.callbacks;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class StateFourConsumer implements e.c.l.b_2 {

    @Override
    public final void a(final Object unit) {
        final DailyQuizActivity activity = this.activity;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        g.o.b.f_2.e(activity, "this$0");
        // selectedAnswer must be set before the popup opens; it is a string, here "4".
        activity.selectedAnswer = "4";
        activity.openConformationPopUp2();
    }

    public final DailyQuizActivity activity;

    public StateFourConsumer(final DailyQuizActivity activity) {
        this.activity = activity;
    }
}
