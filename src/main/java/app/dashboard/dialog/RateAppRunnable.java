/*
 * Runnable that opens the app's store listing through an ACTION_VIEW intent. It then stops the
 * rating animation, cancels the rating dialog and stops the dashboard's background music if that
 * music is playing.
 */
package app.dashboard.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class RateAppRunnable
implements Runnable {
	public final DashboardActivity dashboardActivity;
	public final Dialog dialog;

	@Override
	public final void run() {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		Dialog dialog = this.dialog;
		// If any step throws, for example startActivity when no app can handle the link, the
		// remaining steps are skipped. The catch block still stops the animation and cancels the
		// dialog, but it leaves bgPlayer untouched.
		try {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse((String)"https://play.google.com/store/apps/details?id=com.calreza.kbcplayalong"));
			dashboardActivity.startActivity(intent);
			((LottieAnimationView)dialog.findViewById(R.id.animation_ratting)).cancelAnimation();
			dialog.cancel();
			MediaPlayer mediaPlayer = dashboardActivity.bgPlayer;
			// The isPlaying check keeps stop from being called on a player that is not playing.
			if (mediaPlayer.isPlaying()) {
				MediaPlayer mediaPlayer2 = dashboardActivity.bgPlayer;
				mediaPlayer2.stop();
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
			((LottieAnimationView)dialog.findViewById(R.id.animation_ratting)).cancelAnimation();
			dialog.cancel();
		}
	}

	public RateAppRunnable(DashboardActivity dashboardActivity, Dialog dialog) {
		this.dashboardActivity = dashboardActivity;
		this.dialog = dialog;
	}
}
