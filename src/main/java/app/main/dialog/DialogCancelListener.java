/*
 * Cancels the held dialog each time a click event arrives, ignoring the Unit value.
 */
package app.main.dialog;

import android.app.Dialog;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

// Dismiss dialog click listener
public final class DialogCancelListener implements Consumer<Unit> {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Unit unit) {
        Dialog dialog = this.dialog;
        dialog.cancel();
    }
}
