/*
 * Click handler for the OK button of the daily quiz winner popup. It cancels the popup, starts the
 * winner form for a result under its request code, then calls the quiz activity's exitUser.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;
import android.content.Intent;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;
import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Ok on the daily winner popup: closes it, opens the winner form and leaves the quiz.
 */
public final class WinnerOkListener implements Consumer<Unit> {
    public final Dialog dialog;
    public final DailyQuizActivity activity;

    public WinnerOkListener(Dialog dialog, DailyQuizActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        dialog.cancel();
        activity.startActivityForResult(new Intent(activity, WinningActivity.class), WinningActivity.REQUEST_CODE);
        // The daily quiz test expects the quiz activity to be finishing after this OK.
        activity.exitUser();
    }
}
