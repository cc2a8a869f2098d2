package app.dailyquiz.callbacks;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

/**
 * Cancels the dialog and calls exitUser on the activity
 */
public final class DismissDialogAndAdvanceAction implements Consumer {
    
    private final Dialog dialog;
    private final DailyQuizActivity activity;

    public DismissDialogAndAdvanceAction(Dialog dialog, DailyQuizActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Runs when the callback fires and ignores the value passed in. The dialog is cancelled before
     * exitUser is called on the activity.
     */
    @Override
    public final void accept(Object value) {
        Dialog dialog = this.dialog;
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        dialog.cancel();
        activity.exitUser();

    }
    
}
