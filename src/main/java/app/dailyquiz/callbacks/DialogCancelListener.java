/*
 * Cancels the held dialog each time its click stream emits; the popups here use it for their OK
 * buttons.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class DialogCancelListener implements Consumer<Unit> {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Unit unit) {
        dialog.cancel();
    }
}
