/*
 * Click consumer for the rating popup. It plays the first half of the popup's Lottie animation,
 * schedules RateAppRunnable with the activity and the dialog 750 ms later, and sets
 * KEY_DIALOG_SHOW to true in SharedPrefs right away.
 */
package app.dashboard.dialog;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import android.app.Dialog;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

import app.base.SharedPrefs;

public final class RatingAnimationHandler implements Consumer<Unit> {
    public final Dialog dialog;
    public final DashboardActivity activity;

    public RatingAnimationHandler(Dialog dialog, DashboardActivity dashboardActivity) {
        this.dialog = dialog;
        this.activity = dashboardActivity;
    }

    @Override
    public final void accept(Unit unit) {
        Dialog dialog = this.dialog;
        DashboardActivity dashboardActivity = this.activity;
        int i = DashboardActivity.INITIAL_VALUE;
        ((LottieAnimationView) dialog.findViewById(R.id.animation_ratting)).setMinAndMaxProgress(0.0f, 0.5f);
        ((LottieAnimationView) dialog.findViewById(R.id.animation_ratting)).playAnimation();
        // A Handler made with no argument uses the calling thread's Looper and throws if that
        // thread has none.
        new Handler().postDelayed(new RateAppRunnable(dashboardActivity, dialog), 750L);
        SharedPrefs.putBoolean("KEY_DIALOG_SHOW", true);
    }
}
