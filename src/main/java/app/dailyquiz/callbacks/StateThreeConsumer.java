package app.dailyquiz.callbacks;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class StateThreeConsumer implements e.c.l.b_2 {

    @Override
    public final void a(final Object unit) {
        final DailyQuizActivity activity = this.activity;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        g.o.b.f_2.e(activity, "this$0");
        // selectedAnswer must be set before the popup opens; it is a string, here "3".
        activity.selectedAnswer = "3";
        activity.openConformationPopUp2();
    }

    public final DailyQuizActivity activity;

    public StateThreeConsumer(final DailyQuizActivity activity) {
        this.activity = activity;
    }
}
