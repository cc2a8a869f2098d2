/*
 * Rx consumer for the win dialog's next step. It advances the stored question index with
 * wrap-around and resets the clap and music players if they are playing. On an odd stage it shows
 * an interstitial whose dismissal, through WinDialogDismissListener, bumps the stage and shows the
 * question; otherwise it bumps the stage and shows the question itself. In both cases the prize
 * list highlight is then recomputed from the stage.
 */
package app.main.dialog;

import io.reactivex.functions.Consumer;
import android.app.Dialog;
import android.media.MediaPlayer;

import app.base.InterstitialAdManager;
import app.base.AppUtils;
import app.base.SharedPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import java.util.ArrayList;

public final class NextQuestionListener
implements Consumer {
	public final MainActivity mainActivity;
	public final Dialog dialog;

	public NextQuestionListener(MainActivity mainActivity, Dialog dialog) {
		this.mainActivity = mainActivity;
		this.dialog = dialog;
	}

	@Override
	public final void accept(Object object) {
		MainActivity mainActivity = this.mainActivity;
		Dialog dialog = this.dialog;
		// n2 holds the current question index here, and further down it is reused to hold the
		// stage.
		int n2 = SharedPrefs.getInt("KEY_CURRENT_QUESTION");
		QuizData quizData = mainActivity.model;
		ArrayList<RegularQuiz> arrayList = quizData.getQuiz();
		// Example with 10 questions: index 9 wraps to 0, while index 4 becomes 5.
		if (n2 == arrayList.size() - 1) {
			SharedPrefs.putInt("KEY_CURRENT_QUESTION", 0);
		} else {
			// The index is read again from preferences before being incremented, which gives the
			// same value as n2 + 1.
			SharedPrefs.putInt("KEY_CURRENT_QUESTION", SharedPrefs.getInt("KEY_CURRENT_QUESTION") + 1);
		}
		MediaPlayer mediaPlayer = mainActivity.clapPlayer;
		if (mediaPlayer.isPlaying()) {
			mediaPlayer = mainActivity.clapPlayer;
			mediaPlayer.stop();
			mediaPlayer = mainActivity.clapPlayer;
			mediaPlayer.release();
			// A released MediaPlayer cannot be restarted, so the playing clap player is stopped,
			// released and replaced with a new player on clap_new. A player that is not playing is
			// kept as it is.
			mainActivity.clapPlayer = mediaPlayer = MediaPlayer.create(mainActivity, R.raw.clap_new);
		}
		mediaPlayer = mainActivity.musicPlayer;
		if (mediaPlayer.isPlaying()) {
			mediaPlayer = mainActivity.musicPlayer;
			mediaPlayer.release();
			// The playing music player is released without a stop call and replaced with a new
			// player on bilkul_sahi.
			mainActivity.musicPlayer = mediaPlayer = MediaPlayer.create(mainActivity, R.raw.bilkul_sahi);
		}
		// Odd stages show an interstitial ad before the next question.
		if ((n2 = mainActivity.stage) % 2 != 0) {
			InterstitialAdManager.getInstance().showAd(mainActivity, new WinDialogDismissListener(mainActivity, dialog));
		} else {
			// Example: stage 2 is even, so it becomes 3 here, and the question at the already
			// advanced index is shown before the dialog closes.
			mainActivity.stage = ++n2;
			mainActivity.showQuestion(SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
			((LottieAnimationView)dialog.findViewById(R.id.animation_win)).cancelAnimation();
			dialog.cancel();
		}
		PriceListAdapter amountAdapter = mainActivity.adapter;
		// The selected row is the label count minus the stage. For example, with 16 labels and
		// stage 3, row 13 is selected. The stage used is whatever value the field holds when this
		// line runs.
		amountAdapter.setSelectedItem(AppUtils.amountLabels.size() - mainActivity.stage);
		amountAdapter = mainActivity.adapter;
		amountAdapter.notifyDataSetChanged();
	}
}
