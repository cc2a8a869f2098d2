/*
 * Consumer fired from a dialog: it marks the timer as stopped and cancels the dialog before
 * scheduling the answer check.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;
import android.os.Handler;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

/**
 * Stops the timer, cancels the dialog and runs the answer check after a delay
 */
public final class ResumeAfterDelayAction implements Consumer {
    
    private final DailyQuizActivity activity;
    private final Dialog dialog;

    public ResumeAfterDelayAction(DailyQuizActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object value) {
        DailyQuizActivity activity = this.activity;
        Dialog dialog = this.dialog;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        activity.getViewModel().setTimerRunning(false);
        dialog.cancel();

        // A Handler made with no arguments binds to the calling thread's Looper, so
        // AnswerCheckRunnable runs on that thread 500 ms later, after the dialog is gone.
        new Handler().postDelayed(new AnswerCheckRunnable(activity), 500);

    }

    
}
