/*
 * On a click event it opens the activity's drawer on the right edge, the gravity with value 5.
 */
package app.main.dialog;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

// Click listener acting on the end-side (gravity 5) drawer
public final class DrawerOpenListener implements Consumer<Unit> {
    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        MainActivity activity = this.activity;
        DrawerLayout drawer = activity.drawer;
        // DrawerLayout throws if no child drawer has this gravity.
        drawer.openDrawer(Gravity.RIGHT);
    }
}
