/*
 * Handles the Ok tap of the popup shown after a successful save. It cancels that popup and then
 * finishes the activity, which ends the winner form.
 */
package app.winner.form;

import android.app.Activity;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WinnerYesListener implements Consumer {
    /**
     * The confirmation popup built by WinnerSavedObserver, closed before the activity ends.
     */
    public final Dialog dialog;
    public final WinningActivity activity;

    @Override
    public final void accept(Object obj) {
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        Unit it = (Unit) obj;
        int i = WinningActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.cancel();
        // Finishing here means a saved entry closes the form instead of returning the user to it.
        activity.finish();
    }

    public WinnerYesListener(Dialog dialog, WinningActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
