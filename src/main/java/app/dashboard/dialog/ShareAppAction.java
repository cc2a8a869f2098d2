/*
 * Click consumer that shares a fixed invitation through the system chooser. It builds an
 * ACTION_SEND intent of type text/plain with a subject and a message that ends in a store link,
 * then wraps it in Intent.createChooser.
 */
package app.dashboard.dialog;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import android.content.Intent;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class ShareAppAction implements Consumer<Unit> {
    public final DashboardActivity activity;

    public ShareAppAction(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void accept(Unit unit) {
        DashboardActivity dashboardActivity = this.activity;
        int i = DashboardActivity.INITIAL_VALUE;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Play KBC Quiz Game");
        intent.putExtra("android.intent.extra.TEXT", "Your friends invites you to play KBC GK Quiz Game\nPlay Daily quiz and increase your General Knowledge\n\nhttps://play.google.com/store/apps/details?id=com.example.quizapp");
        // Wrapping the intent in a chooser shows the list of apps even when a default share target
        // is set.
        dashboardActivity.startActivity(Intent.createChooser(intent, "Choose Application"));
    }
}
