/*
 * Closes the given dialog when its event arrives and ignores the emitted value; cancel also runs
 * any cancel listener set on the dialog.
 */
package app.dailyquiz.callbacks;

import io.reactivex.functions.Consumer;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

public final class DismissDialogConsumer implements Consumer {

    @Override
    public final void accept(final Object unit) {
        final Dialog dialog = this.dialog;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        dialog.cancel();
    }


    public final Dialog dialog;

    public DismissDialogConsumer(final Dialog dialog) {
        this.dialog = dialog;
    }
}
