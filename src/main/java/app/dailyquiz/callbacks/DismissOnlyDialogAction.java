/*
 * Consumer that cancels the dialog given at construction each time it receives a value, whatever
 * the value is; the dialog must not be null.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

/**
 * Simply dismisses dialog
 */
public final class DismissOnlyDialogAction implements Consumer {
    private final Dialog dialog;
    public DismissOnlyDialogAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object value) {
        Dialog dialog = this.dialog;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        dialog.cancel();
    }
}
