/*
 * Opens the activity's drawer from the right edge on each emitted click; DrawerLayout throws if no
 * drawer is laid out with that gravity.
 */
package app.dailyquiz.callbacks;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class OpenDrawerListener implements Consumer<Unit> {
    public final DailyQuizActivity activity;

    public OpenDrawerListener(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        DrawerLayout drawer = activity.drawer;
        drawer.openDrawer(Gravity.RIGHT);
    }
}
