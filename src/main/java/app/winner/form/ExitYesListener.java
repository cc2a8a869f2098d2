/*
 * Handles the Yes tap of the exit dialog. It cancels the dialog first and then finishes the
 * activity, so the dialog is closed before its activity goes away.
 */
package app.winner.form;

import android.app.Activity;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExitYesListener implements Consumer {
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
        // No result is set before finishing, so the caller sees only that the screen ended.
        activity.finish();
    }

    public ExitYesListener(Dialog dialog, WinningActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
