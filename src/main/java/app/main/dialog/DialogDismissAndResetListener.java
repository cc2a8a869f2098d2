/*
 * On a click event it cancels the dialog and then calls exitUser on the activity. The event's Unit
 * value is ignored.
 */
package app.main.dialog;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

// Dismiss dialog and prepare for next question
public final class DialogDismissAndResetListener implements Consumer<Unit> {
    public final Dialog dialog;
    public final MainActivity activity;

    public DialogDismissAndResetListener(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        dialog.cancel();
        activity.exitUser();
    }
}
