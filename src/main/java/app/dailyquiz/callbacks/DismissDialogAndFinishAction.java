package app.dailyquiz.callbacks;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

/**
 * Cancels the dialog and calls exitUser on the activity
 */
public final class DismissDialogAndFinishAction implements Consumer {
    private final DailyQuizActivity activity;
    private final Dialog dialog;

    /**
     * The dialog is cancelled first, and then exitUser runs on the activity. The value passed to
     * the callback is ignored.
     */
    public DismissDialogAndFinishAction(Dialog dialog, DailyQuizActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        Dialog dialog = this.dialog;
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        dialog.cancel();
        activity.exitUser();
    }
}
