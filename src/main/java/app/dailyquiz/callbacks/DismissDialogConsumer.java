package app.dailyquiz.callbacks;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class DismissDialogConsumer implements e.c.l.b_2 {

    @Override
    public final void a(final Object unit) {
        final Dialog dialog = this.dialog;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        g.o.b.f_2.e(dialog, "$dialog");
        // Only cancels the dialog; unlike DismissAndNextConsumer, no sounds stop and the activity
        // stays.
        dialog.cancel();
    }


    public final Dialog dialog;

    public DismissDialogConsumer(final Dialog dialog) {
        this.dialog = dialog;
    }
}
