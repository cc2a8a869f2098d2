/*
 * Runnable that starts the main activity's questionPlayer. The field is read when the runnable
 * runs, so it plays whatever player is assigned at that moment.
 */
package app.main.dialog;

import android.media.MediaPlayer;

import com.calreza.kbcplayalong.ui.main.MainActivity;

public final class QuestionAudioStartRunnable
implements Runnable {
	public final MainActivity mainActivity;

	@Override
	public final void run() {
		MainActivity mainActivity = this.mainActivity;
		MediaPlayer mediaPlayer = mainActivity.questionPlayer;
		mediaPlayer.start();
	}

	public QuestionAudioStartRunnable(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
