/*
 * On a click event it stops the view model's timer, cancels the dialog, and half a second later
 * runs an AnswerCheckTask for the activity.
 */
package app.main.dialog;

import android.app.Dialog;
import android.os.Handler;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

// Dismiss dialog with delayed reset
public final class DialogDelayedResetListener implements Consumer<Unit> {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogDelayedResetListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Unit unit) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The timer is stopped before the dialog closes.
        activity.getViewModel().setTimerRunning(false);
        dialog.cancel();
        // A no-argument Handler posts to the looper of the calling thread. The 500 ms delay lets
        // the dialog close before the task runs.
        new Handler().postDelayed(new AnswerCheckTask(activity), 500L);
    }
}
