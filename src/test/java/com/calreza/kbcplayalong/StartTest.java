/*
 * Starts the app as the launcher does: the launcher activity's class is read from the manifest's
 * launch intent rather than named, then built with that intent. After 3.5 seconds of idle time it
 * must have started the dashboard, marked as coming from the splash, and be finishing. The
 * dashboard is then built from that same intent, and a one-line summary is printed.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start as the host runs it: the application, then the manifest's launcher activity. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherReachesTheDashboard() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calreza.kbcplayalong");
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        idle(3500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("KEY_IS_FROM_SPLASH", false));
        assertTrue(splash.isFinishing());
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // The printed resource entry name shows that the dashboard's play button was inflated.
        System.out.println("Started " + launcher.getSimpleName() + ", reached " + dashboard.getClass().getSimpleName()
                + " (" + dashboard.getResources().getResourceEntryName(dashboard.findViewById(R.id.iv_rewards_play).getId()) + " shown)");
    }
}
