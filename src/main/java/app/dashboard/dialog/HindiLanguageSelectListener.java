package app.dashboard.dialog;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * Writes the language flag, then refreshes the dashboard's language icon.
 */
public final class HindiLanguageSelectListener
implements e.c.l.b_2 {
	public final DashboardActivity dashboardActivity;

	@Override
	public final void a(Object object) {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		// This stores false, so ShowAnswerPopupListener picks the English message after this runs.
		SharedPrefs.putBoolean("KEY_LANGUAGE_HINDI", false);
		b.d.a.b_2.d(dashboardActivity).k(2131230883).u((AppCompatImageView)dashboardActivity.findViewById(R.id.iv_language));
	}

	public HindiLanguageSelectListener(DashboardActivity dashboardActivity) {
		this.dashboardActivity = dashboardActivity;
	}
}
