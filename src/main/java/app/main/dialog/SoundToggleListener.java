/*
 * Rx consumer that flips the KEY_IS_SOUND_OFF preference and shows the matching icon in the
 * iv_sound view.
 */
package app.main.dialog;

import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

public final class SoundToggleListener
implements Consumer {
	public final MainActivity mainActivity;

	@Override
	public final void accept(Object object) {
		MainActivity mainActivity = this.mainActivity;
		boolean soundOff;
		// If sound is currently off, the icon switches to volume-on and false is stored. Otherwise
		// the icon switches to volume-off and true is stored.
		if (SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
			AppCompatImageView appCompatImageView = (AppCompatImageView)mainActivity.findViewById(R.id.iv_sound);
			Drawable drawable = ContextCompat.getDrawable(mainActivity, R.drawable.icon_volume_on);
			appCompatImageView.setImageDrawable(drawable);
			soundOff = false;
		} else {
			AppCompatImageView appCompatImageView = (AppCompatImageView)mainActivity.findViewById(R.id.iv_sound);
			Drawable drawable = ContextCompat.getDrawable(mainActivity, R.drawable.icon_volume_off);
			appCompatImageView.setImageDrawable(drawable);
			soundOff = true;
		}
		// Only the flag and the icon change here. No player is started or stopped by this
		// listener, so whatever reads the flag decides the effect on sound.
		SharedPrefs.putBoolean("KEY_IS_SOUND_OFF", soundOff);
	}

	public SoundToggleListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
