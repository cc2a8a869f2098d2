/*
 * Reacts to each Unit event by asking the activity to show its exit confirmation popup.
 */
package app.main.dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class OnFinishedHandler implements Consumer<Unit> {
    public final MainActivity activity;

    @Override
    public final void accept(Unit unit) {
        activity.popupExitConformation();
    }

    public OnFinishedHandler(MainActivity activity) {
        this.activity = activity;
    }
}
