package app.dashboard.dialog;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * Click handler that cancels the given dialog. cancel() also fires any cancel listener, unlike
 * dismiss().
 */
public final class DismissDialogAction implements e.c.l.b_2 {
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog) {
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
