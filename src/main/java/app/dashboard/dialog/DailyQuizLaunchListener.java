/*
 * LiveData observer for the dashboard. For each non-null value it closes the dialog, hides the
 * dashboard progress bar and opens the daily quiz screen.
 */
package app.dashboard.dialog;

import androidx.lifecycle.Observer;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class DailyQuizLaunchListener
implements Observer {
	public final Dialog dialog;
	public final DashboardActivity dashboardActivity;

	@Override
	public final void onChanged(Object object) {
		// null only clears the result of an earlier click
		if (object == null) {
			return;
		}
		Dialog dialog = this.dialog;
		DashboardActivity dashboardActivity = this.dashboardActivity;
		// The dialog is cancelled first. The progress bar is then set to visibility 8 (View.GONE),
		// so it takes no space, and only after that does DailyQuizActivity start from the
		// dashboard.
		dialog.cancel();
		((ProgressBar)dashboardActivity.findViewById(R.id.progress_dashboard)).setVisibility(8);
		dashboardActivity.startActivity(new Intent(dashboardActivity, DailyQuizActivity.class));
	}

	public DailyQuizLaunchListener(Dialog dialog, DashboardActivity dashboardActivity) {
		this.dialog = dialog;
		this.dashboardActivity = dashboardActivity;
	}
}
