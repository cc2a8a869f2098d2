package app.main.dialog;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Ok on the winner popup: closes it and leaves the quiz.
 */
public final class WinnerOkClickHandler implements Consumer<Unit> {
    public final Dialog dialog;
    public final MainActivity activity;

    public WinnerOkClickHandler(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        dialog.cancel();
        activity.exitUser();
    }
}
