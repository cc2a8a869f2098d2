package app.dashboard.dialog;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * OK handler for the winner popup. It cancels the dialog it was built with, which fires any cancel
 * listener.
 */
public final class CloseDialogAction implements e.c.l.b_2 {
    public final Dialog dialog;

    public CloseDialogAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(Object obj) {
        Dialog dialog = this.dialog;
        g.k unit = (g.k) obj;
        int i = DashboardActivity.INITIAL_VALUE;
        g.o.b.f_2.e(dialog, "$dialog");
        dialog.cancel();
    }
}
