/*
 * On each Unit event, stores "2" as activity.selectedAnswer, the value AnswerCheckTask compares
 * with the current question's answer, and then opens the confirmation popup.
 */
package app.main.dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class StageTwoHandler implements Consumer<Unit> {
    public final MainActivity activity;

    @Override
    public final void accept(Unit unit) {
        activity.selectedAnswer = "2";
        activity.openConformationPopUp();
    }

    public StageTwoHandler(MainActivity activity) {
        this.activity = activity;
    }
}
