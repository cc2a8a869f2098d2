/*
 * Click consumer that cancels its dialog; DailyQuizDialogHandler subscribes it to the no button of
 * the rules popup, which that handler hides.
 */
package app.dashboard.dialog;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class DismissDialogAction implements Consumer<Unit> {
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Unit unit) {
        Dialog dialog = this.dialog;
        int i = DashboardActivity.INITIAL_VALUE;
        dialog.cancel();
    }
}
