/*
 * Rx consumer that stores true under KEY_LANGUAGE_HINDI and shows the icon_switch_hindi drawable
 * in the dashboard's iv_language view, loaded through Glide.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import com.bumptech.glide.Glide;
import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class EnglishLanguageSelectListener
implements Consumer {
	public final DashboardActivity dashboardActivity;

	@Override
	public final void accept(Object object) {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		// This flag is what ShowAnswerPopupListener reads to pick the Hindi message string. Here
		// it is always set to true.
		SharedPrefs.putBoolean("KEY_LANGUAGE_HINDI", true);
		Glide.with(dashboardActivity).load(R.drawable.icon_switch_hindi).into((AppCompatImageView)dashboardActivity.findViewById(R.id.iv_language));
	}

	public EnglishLanguageSelectListener(DashboardActivity dashboardActivity) {
		this.dashboardActivity = dashboardActivity;
	}
}
