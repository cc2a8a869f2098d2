/*
 * On a click event it cancels the dialog, stops all of the activity's sounds and then calls
 * exitUser.
 */
package app.main.dialog;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

// Dismiss dialog and go to next question with sound stopped
public final class DialogDismissAndNextListener implements Consumer<Unit> {
    public final Dialog dialog;
    public final MainActivity activity;

    public DialogDismissAndNextListener(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        dialog.cancel();
        // Sounds are stopped before exitUser, so none keep playing across it.
        activity.stopAllSounds();
        activity.exitUser();
    }
}
