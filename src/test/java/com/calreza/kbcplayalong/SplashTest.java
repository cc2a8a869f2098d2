/*
 * Starts the splash screen from the package's launch intent, with optional extras, and checks its
 * behaviour as Firestore data, the stored version code, the network and intent extras vary. The
 * ads document read at start fills AdUnitIds and leads to an interstitial request, which is
 * detected through a log line. A stored version code of 3 shows the update dialog, while 2 leads
 * to the dashboard after about 3.5 seconds. The firestore.data system property selects which JSON
 * file supplies the data, and it is cleared after each test.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.TextView;

import app.base.AdUnitIds;
import app.base.InterstitialAdManager;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;
import com.calreza.kbcplayalong.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The splash screen started from the launcher: ad ids, update dialog, dashboard timer, network check, store extra. */
public class SplashTest extends AppTestBase {
    /**
     * The store page URI is this prefix followed by a package id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @After
    public void clearFirestoreData() {
        // If the property were left set, one test's data file would carry into the next.
        System.clearProperty("firestore.data");
    }

    private static ActivityController<SplashActivity> launch(Intent extras) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calreza.kbcplayalong");
        // Extras are merged into the launch intent, so the splash still starts with the launcher's
        // main action and category.
        if (extras != null) launch.putExtras(extras);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    private static boolean interstitialRequested() {
        // A request counts as made when any log line under tag ContentValues contains "No ad to
        // show". ShadowLog keeps earlier lines, so it is cleared when a later check must stand
        // alone.
        return ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(l -> l.msg.contains("No ad to show"));
    }

    @Test
    public void adsDocumentFillsAdIdsAndLoadsAnInterstitial() {
        // Both ids are reset first, so the assertions show that this launch wrote them.
        AdUnitIds.appId = "unset";
        AdUnitIds.interstitialAdUnitId = "unset";
        launch(null);
        // idle(0) runs the tasks already due without moving the clock.
        idle(0);
        assertEquals("ca-app-pub-0000000000000000~0000000000", AdUnitIds.appId);
        assertEquals("ca-app-pub-0000000000000000/0000000001", AdUnitIds.interstitialAdUnitId);
        assertTrue(interstitialRequested());
        // The request is made, but no ad is held afterwards.
        assertNull(InterstitialAdManager.getInstance().interstitialAd);
    }

    @Test
    public void missingAdsKeysReadAsNullTextAndAMissingDocumentKeepsTheIds() {
        System.setProperty("firestore.data", "src/test/resources/firestore_missing_keys.json");
        launch(null);
        idle(0);
        assertEquals("ca-app-pub-1111111111111111~1111111111", AdUnitIds.appId);
        // A key absent from the ads document is stored as the text "null" rather than leaving the
        // old id.
        assertEquals("null", AdUnitIds.interstitialAdUnitId);

        // The log is cleared so the earlier launch's line cannot satisfy the check below.
        ShadowLog.clear();
        AdUnitIds.appId = "kept";
        System.setProperty("firestore.data", "src/test/resources/firestore_no_ads.json");
        launch(null);
        idle(0);
        // With no ads document the ids keep their previous values, yet an interstitial is still
        // requested.
        assertEquals("kept", AdUnitIds.appId);
        assertTrue(interstitialRequested());
    }

    @Test
    public void newerVersionAsksToUpdateOrExit() {
        // A stored version code of 3 makes the update dialog show at once.
        SharedPrefs.putInt("KEY_VERSION_CODE", 3);
        ActivityController<SplashActivity> splash = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.get().getString(R.string.update_message),
                ((TextView) dialog.findViewById(R.id.tv_message_conformation)).getText().toString());
        dialog.findViewById(R.id.tv_option_yes).performClick();
        Intent store = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE + "com.calreza.kbcplayalong"), store.getData());
        assertFalse(dialog.isShowing());

        // Cycling the activity through stop and restart shows a new update dialog, not the one
        // already dismissed.
        splash.pause().stop().restart().start().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        again.findViewById(R.id.tv_option_no).performClick();
        assertFalse(again.isShowing());
        // No closes the dialog and finishes the splash, and 3500 ms later no dashboard has been
        // started.
        assertTrue(splash.get().isFinishing());
        idle(3500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.destroy();
    }

    @Test
    public void versionTwoOpensTheDashboardAfterThreeAndAHalfSecondsWithoutDialog() {
        SharedPrefs.putInt("KEY_VERSION_CODE", 2);
        long launched = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = launch(null);
        assertNull(ShadowDialog.getLatestDialog());
        // E.g. if setup moved the clock 300 ms, this idles 3100 ms, ending 3400 ms after launch,
        // just before the dashboard opens; 200 ms more passes the 3.5-second mark.
        idle(launched + 3400 - SystemClock.uptimeMillis()); // the logo's fade-in frames moved the clock during setup
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        idle(200);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkOnlyTheToastShows() {
        SharedPrefs.putInt("KEY_VERSION_CODE", 3);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = launch(null);
        assertEquals("Check internet connection and retry", ShadowToast.getTextOfLatestToast());
        // Without a network only the toast appears: even version 3 shows no update dialog, and the
        // splash neither moves on nor finishes.
        assertNull(ShadowDialog.getLatestDialog());
        idle(3500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void openPlaystoreExtraOpensTheStorePageOfTheGivenPackage() {
        // The stored package id differs from the extra, so the assertion shows that the intent's
        // value wins.
        SharedPrefs.putString("KEY_PACKAGE_ID", "com.example.laterquiz");
        Intent extras = new Intent().putExtra("KEY_OPEN_PLAYSTORE", true).putExtra("KEY_PACKAGE_ID", "com.example.otherquiz");
        ActivityController<SplashActivity> splash = launch(extras);
        Intent store = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE + "com.example.otherquiz"), store.getData());
    }
}
