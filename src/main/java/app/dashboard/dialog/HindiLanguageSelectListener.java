/*
 * Rx consumer that stores false under KEY_LANGUAGE_HINDI and shows the icon_switch_english
 * drawable in the dashboard's iv_language view, loaded through Glide.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import com.bumptech.glide.Glide;
import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class HindiLanguageSelectListener
implements Consumer {
	public final DashboardActivity dashboardActivity;

	@Override
	public final void accept(Object object) {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		// A false value makes ShowAnswerPopupListener pick the English message string. This is the
		// mirror image of EnglishLanguageSelectListener.
		SharedPrefs.putBoolean("KEY_LANGUAGE_HINDI", false);
		Glide.with(dashboardActivity).load(R.drawable.icon_switch_english).into((AppCompatImageView)dashboardActivity.findViewById(R.id.iv_language));
	}

	public HindiLanguageSelectListener(DashboardActivity dashboardActivity) {
		this.dashboardActivity = dashboardActivity;
	}
}
