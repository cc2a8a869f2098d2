/*
 * Rx consumer that opens the main quiz screen only when a network is available, and otherwise
 * shows a short toast.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import android.content.Intent;
import android.widget.Toast;

import app.base.AppUtils;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;
import com.calreza.kbcplayalong.ui.main.MainActivity;

public final class MainActivityLaunchListener
implements Consumer {
	public final DashboardActivity dashboardActivity;

	@Override
	public final void accept(Object object) {
		DashboardActivity dashboardActivity = this.dashboardActivity;
		if (AppUtils.isNetworkAvailable(dashboardActivity)) {
			// A negative request code makes startActivityForResult act like startActivity, so the
			// dashboard gets no result back.
			dashboardActivity.startActivityForResult(new Intent(dashboardActivity, MainActivity.class), -1, null);
		} else {
			// Duration 0 is Toast.LENGTH_SHORT. No screen is opened in this branch.
			Toast.makeText(dashboardActivity, (CharSequence)"Check internet connection", (int)0).show();
		}
	}

	public MainActivityLaunchListener(DashboardActivity dashboardActivity) {
		this.dashboardActivity = dashboardActivity;
	}
}
