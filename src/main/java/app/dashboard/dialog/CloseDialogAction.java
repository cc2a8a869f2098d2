/*
 * Click consumer that cancels the dialog it was built with; WinnerInfoDialog subscribes it to the
 * OK text of the winner info popup.
 */
package app.dashboard.dialog;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class CloseDialogAction implements Consumer<Unit> {
    public final Dialog dialog;

    public CloseDialogAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Unit unit) {
        Dialog dialog = this.dialog;
        int i = DashboardActivity.INITIAL_VALUE;
        // cancel() also runs any cancel listener set on the dialog before dismissing it.
        dialog.cancel();
    }
}
