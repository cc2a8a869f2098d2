package app.dailyquiz.callbacks;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class DismissAndNextConsumer implements e.c.l.b_2 {
    @Override
    public final void a(final Object unit) {
        final Dialog dialog = this.dialog;
        final DailyQuizActivity activity = this.activity;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        g.o.b.f_2.e(dialog, "$dialog");
        g.o.b.f_2.e(activity, "this$0");
        // The dialog closes first, then all sounds stop, and only then exitUser2 runs, so no sound
        // keeps playing once the exit starts.
        dialog.cancel();
        activity.stopAllSounds();
        activity.exitUser2();
    }

    public final Dialog dialog;

    public final DailyQuizActivity activity;

    public DismissAndNextConsumer(final Dialog dialog, final DailyQuizActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
