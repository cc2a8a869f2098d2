/*
 * Consumer that flips the KEY_IS_SOUND_OFF preference and updates the sound icon to match the new
 * state. It does not start or stop any player itself.
 */
package app.dailyquiz.callbacks;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

/**
 * Swaps the sound icon and flips the sound preference
 */
public final class ToggleSoundIconAction implements Consumer {

    private final DailyQuizActivity activity;

    public ToggleSoundIconAction(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        SharedPrefs sharedPrefs = SharedPrefs.Companion;
        boolean savedBook;
        // If sound was off, the volume-on icon is shown and false is stored; otherwise the
        // volume-off icon is shown and true is stored, so the icon always matches the value
        // written.
        if (SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
            savedBook = false;

            ((AppCompatImageView) activity.findViewById(R.id.iv_sound)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_volume_on));
        } else {
            savedBook = true;
            ((AppCompatImageView) activity.findViewById(R.id.iv_sound)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_volume_off));
        }
        SharedPrefs.putBoolean("KEY_IS_SOUND_OFF", savedBook);


    }

}
