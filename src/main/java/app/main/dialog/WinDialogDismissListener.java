/*
 * Ad dismissal callback that NextQuestionListener passes on odd stages. It increments the stage,
 * stops the win animation, cancels the win dialog and shows the question at the stored
 * KEY_CURRENT_QUESTION index.
 */
package app.main.dialog;

import android.app.Dialog;

import app.base.InterstitialAdManager;
import app.base.SharedPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

public final class WinDialogDismissListener
implements InterstitialAdManager.AdDismissListener {
	public final MainActivity mainActivity;
	public final Dialog dialog;

	public WinDialogDismissListener(MainActivity mainActivity, Dialog dialog) {
		this.mainActivity = mainActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onDismissed() {
		MainActivity mainActivity = this.mainActivity;
		Dialog dialog = this.dialog;
		// Example: stage 3 becomes 4 here, the same step the even-stage branch of
		// NextQuestionListener takes before showing a question.
		mainActivity.stage++;
		((LottieAnimationView)dialog.findViewById(R.id.animation_win)).cancelAnimation();
		dialog.cancel();
		mainActivity.showQuestion(SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
	}
}
