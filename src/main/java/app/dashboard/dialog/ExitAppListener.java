/*
 * Rx consumer that stops the rating dialog's Lottie animation, cancels that dialog and then exits
 * the app's task.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import android.app.Activity;
import android.app.Dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class ExitAppListener
implements Consumer {
	public final Dialog dialog;
	public final DashboardActivity dashboardActivity;

	@Override
	public final void accept(Object object) {
		Dialog dialog = this.dialog;
		Activity activity = this.dashboardActivity;
		((LottieAnimationView)dialog.findViewById(R.id.animation_ratting)).cancelAnimation();
		dialog.cancel();
		// finishAffinity closes this activity and every activity below it in the current task that
		// shares its affinity. This runs only after the dialog has been cancelled.
		activity.finishAffinity();
	}

	public ExitAppListener(Dialog dialog, DashboardActivity dashboardActivity) {
		this.dialog = dialog;
		this.dashboardActivity = dashboardActivity;
	}
}
