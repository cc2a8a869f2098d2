package app.main.dialog;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import app.base.SharedPrefs;

// Observer for quiz data loading (question model refresh)
public final class QuizDataObserver implements Observer<QuizData> {
    public final MainActivity activity;

    public QuizDataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(QuizData questionModel) {
        MainActivity activity = this.activity;
        // The quiz data and all three players are assigned before showQuestion, so the question
        // is shown with them in place.
        activity.model = questionModel;
        MediaPlayer create = MediaPlayer.create(activity, R.raw.clock);
        activity.clockPlayer = create;
        MediaPlayer create2 = MediaPlayer.create(activity, R.raw.clap_new);
        activity.clapPlayer = create2;
        MediaPlayer create3 = MediaPlayer.create(activity, R.raw.bilkul_sahi);
        activity.musicPlayer = create3;
        activity.showQuestion(SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
    }
}
