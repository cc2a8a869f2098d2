/*
 * Forwards each emitted click to the activity's popupExitConformation2 and holds no state beyond
 * the activity reference.
 */
package app.dailyquiz.callbacks;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class StageActionListener implements Consumer<Unit> {
    public final DailyQuizActivity activity;

    public StageActionListener(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        activity.popupExitConformation2();
    }
}
