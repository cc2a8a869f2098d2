/*
 * Click consumer that opens the PrivacyPolicy screen from the dashboard, but only when AppUtils
 * reports a network connection; otherwise it shows a short toast asking the user to check the
 * connection.
 */
package app.dashboard.dialog;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import android.content.Intent;
import android.widget.Toast;

import app.base.AppUtils;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;
import com.calreza.kbcplayalong.ui.privacy.PrivacyPolicy;

public final class PrivacyPolicyHandler implements Consumer<Unit> {
    public final DashboardActivity activity;

    public PrivacyPolicyHandler(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void accept(Unit unit) {
        DashboardActivity dashboardActivity = this.activity;
        int i = DashboardActivity.INITIAL_VALUE;
        if (AppUtils.isNetworkAvailable(dashboardActivity)) {
            // Explicit intent naming PrivacyPolicy, with the dashboard activity as its context.
            dashboardActivity.startActivity(new Intent(dashboardActivity, PrivacyPolicy.class));
        } else {
            Toast.makeText(dashboardActivity, "Check internet connection", 0).show();
        }
    }
}
