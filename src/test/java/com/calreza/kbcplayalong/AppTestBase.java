/*
 * Robolectric base class for the app's tests. Before each test it gives media a fixed length, sets
 * a fixed Android ID and clears preferences. After each test it stops Koin, so the next test's
 * application can start its own. idle and await let tests move the main looper forward for timed
 * work and background answers.
 */
package com.calreza.kbcplayalong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import app.base.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The host's device for every test: a device id, playable sounds (longer than a test, as the shadow player
 * doubles its pending events at each end of a looping sound), empty preferences, a fresh Koin per app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void device() {
        // Every data source reports 600 000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // BaseActivity reads this value into androidId when an activity is created.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // commit writes at once, so the clear is done before the test's activities read
        // preferences.
        SharedPrefs.instance.prefs.edit().clear().commit();
    }

    @After
    public void stopKoin() {
        // Koin refuses a second start while one is running, so a later test's application would
        // fail without this.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper's tasks due within the next ms milliseconds. */
    protected static void idle(long ms) {
        // idleFor moves the shadow clock forward and runs only tasks due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs main looper tasks until condition holds (a background call answering), for at most 10 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s cap. The loop ends quietly when time runs out, so the
        // caller must assert the condition itself.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // idle runs tasks already due without moving the clock, which picks up results posted
            // from a background thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
