/*
 * Rx consumer that ignores the item and calls openRattingDialog2 on the dashboard activity it
 * holds.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class ReloadDashboardListener
implements Consumer {
	public final DashboardActivity dashboardActivity;

	@Override
	public final void accept(Object object) {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		// Every emission calls the method again. Nothing here stops it being invoked repeatedly.
		dashboardActivity.openRattingDialog2();
	}

	public ReloadDashboardListener(DashboardActivity dashboardActivity) {
		this.dashboardActivity = dashboardActivity;
	}
}
