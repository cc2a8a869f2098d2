package app.dailyquiz.callbacks;

import io.reactivex.functions.Consumer;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class DismissAndNextConsumer implements Consumer {
    @Override
    public final void accept(final Object unit) {
        final Dialog dialog = this.dialog;
        final DailyQuizActivity activity = this.activity;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        // The dialog closes first, then all sounds stop, and only then exitUser runs, so no sound
        // keeps playing once the exit starts.
        dialog.cancel();
        activity.stopAllSounds();
        activity.exitUser();
    }

    public final Dialog dialog;

    public final DailyQuizActivity activity;

    public DismissAndNextConsumer(final Dialog dialog, final DailyQuizActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
