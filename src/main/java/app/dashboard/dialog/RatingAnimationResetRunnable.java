/*
 * Runnable that sets both the minimum and maximum progress of the rating dialog's Lottie animation
 * to 0.0, which pins it to its first frame.
 */
package app.dashboard.dialog;

import android.app.Dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;

public final class RatingAnimationResetRunnable
implements Runnable {
	public final Dialog dialog;

	@Override
	public final void run() {
		Dialog dialog = this.dialog;
		((LottieAnimationView)dialog.findViewById(R.id.animation_ratting)).setMinAndMaxProgress(0.0f, 0.0f);
	}

	public RatingAnimationResetRunnable(Dialog dialog) {
		this.dialog = dialog;
	}
}
