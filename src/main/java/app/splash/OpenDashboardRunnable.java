/*
 * Starts the dashboard activity with an extra marking that it came from the splash screen, then
 * finishes the splash activity.
 */
package app.splash;

import android.content.Intent;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;
import com.calreza.kbcplayalong.ui.splash.SplashActivity;

 final public class OpenDashboardRunnable implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        final SplashActivity activity = this.activity;
        final Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("KEY_IS_FROM_SPLASH", true);
        // A negative request code means no result is delivered back to this activity.
        activity.startActivityForResult(intent, -1, null);
        activity.finish();
    }

    public OpenDashboardRunnable(final SplashActivity activity) {
        this.activity = activity;
    }


}
