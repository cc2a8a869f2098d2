/*
 * Handles the No tap of the exit dialog by cancelling it, which leaves the activity open on the
 * form.
 */
package app.winner.form;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoDismissListener implements Consumer {
    public final Dialog dialog;

    @Override
    public final void accept(Object obj) {
        Dialog dialog = this.dialog;
        Unit it = (Unit) obj;
        int i = WinningActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The click subscriptions stay in the activity's disposables after the dialog closes.
        dialog.cancel();
    }

    public NoDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
