package app.dashboard.dialog;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * Writes the language flag and swaps the language icon.
 */
public final class EnglishLanguageSelectListener
implements e.c.l.b_2 {
	public final DashboardActivity dashboardActivity;

	@Override
	public final void a(Object object) {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		// This stores true, so ShowAnswerPopupListener shows the Hindi message afterwards.
		SharedPrefs.putBoolean("KEY_LANGUAGE_HINDI", true);
		b.d.a.b_2.d(dashboardActivity).k(2131230884).u((AppCompatImageView)dashboardActivity.findViewById(R.id.iv_language));
	}

	public EnglishLanguageSelectListener(DashboardActivity dashboardActivity) {
		this.dashboardActivity = dashboardActivity;
	}
}
