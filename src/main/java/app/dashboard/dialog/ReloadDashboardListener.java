package app.dashboard.dialog;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * Opens the dashboard's second rating dialog; nothing is reloaded here.
 */
public final class ReloadDashboardListener
implements e.c.l.b_2 {
	public final DashboardActivity dashboardActivity;

	@Override
	public final void a(Object object) {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		dashboardActivity.openRattingDialog2();
	}

	public ReloadDashboardListener(DashboardActivity dashboardActivity) {
		this.dashboardActivity = dashboardActivity;
	}
}
