/*
 * On a click event it records answer "1" as the activity's selected answer and opens its
 * confirmation popup.
 */
package app.main.dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

// Click listener that selects answer "1" and shows the confirmation popup
public final class ModeSwitchListener implements Consumer<Unit> {
    public final MainActivity activity;

    public ModeSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        MainActivity activity = this.activity;
        // The selection is stored before the popup opens, so the popup sees "1".
        activity.selectedAnswer = "1";
        activity.openConformationPopUp();
    }
}
