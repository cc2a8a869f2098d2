package app.dashboard.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.functions.Consumer;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * Click handler that cancels the given dialog. cancel() also fires any cancel listener, unlike
 * dismiss().
 */
public final class DismissDialogAction implements Consumer {
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog) {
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
