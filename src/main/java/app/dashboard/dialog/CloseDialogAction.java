package app.dashboard.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.functions.Consumer;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * OK handler for the winner popup. It cancels the dialog it was built with, which fires any cancel
 * listener.
 */
public final class CloseDialogAction implements Consumer {
    public final Dialog dialog;

    public CloseDialogAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        Dialog dialog = this.dialog;
        Unit unit = (Unit) obj;
        int i = DashboardActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.cancel();
    }
}
