package app.dashboard.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * Closes the rating dialog and then ends the app's task.
 */
public final class ExitAppListener
implements e.c.l.b_2 {
	public final Dialog dialog;
	public final DashboardActivity dashboardActivity;

	@Override
	public final void a(Object object) {
		Dialog dialog = this.dialog;
		Activity activity = this.dashboardActivity;
		((LottieAnimationView)dialog.findViewById(R.id.animation_ratting)).f();
		dialog.cancel();
		// finishAffinity closes this activity and every activity below it with the same affinity
		// in the task.
		activity.finishAffinity();
	}

	public ExitAppListener(Dialog dialog, DashboardActivity dashboardActivity) {
		this.dialog = dialog;
		this.dashboardActivity = dashboardActivity;
	}
}
