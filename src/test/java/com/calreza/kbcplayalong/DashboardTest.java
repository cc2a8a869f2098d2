/*
 * Robolectric tests of the dashboard as launched from the splash screen. They cover its navigation
 * buttons and popups, the storing of bundled questions on first launch, the sound toggle and the
 * background player's life, the language switch, the offline path and the back-press rating
 * dialog. Every launch builds a fresh activity through setup, so create, start and resume have all
 * run before a test acts.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;
import com.calreza.kbcplayalong.ui.main.MainActivity;
import com.calreza.kbcplayalong.ui.privacy.PrivacyPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The dashboard as the splash screen opens it. */
public class DashboardTest extends AppTestBase {

    private static ActivityController<DashboardActivity> controller() {
        // The KEY_IS_FROM_SPLASH extra marks the launch as coming from the splash screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("KEY_IS_FROM_SPLASH", true);
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup();
    }

    private static DashboardActivity launch() {
        return controller().get();
    }

    private static int icon(DashboardActivity dashboard, int id) {
        // Reads the resource id the shown drawable was made from, which works for icons set
        // straight from resources.
        return shadowOf(((ImageView) dashboard.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Whether Glide has put the picture of drawable res into iv_language (told by its colour). */
    private static boolean languageIcon(DashboardActivity dashboard, int res) {
        // Glide shows a newly decoded bitmap, so no resource id is kept. The top-left pixel of a
        // direct decode of res is compared instead. The result stays false until a BitmapDrawable
        // is shown.
        Drawable shown = ((ImageView) dashboard.findViewById(R.id.iv_language)).getDrawable();
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(0, 0)
                == BitmapFactory.decodeResource(dashboard.getResources(), res).getPixel(0, 0);
    }

    private static void pressBack(DashboardActivity dashboard) {
        // Activity acts on back at the up event after a tracked down, so both events are sent.
        dashboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dashboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void dashboardOpensItsScreensAndPopups() {
        DashboardActivity dashboard = launch();
        dashboard.findViewById(R.id.iv_rewards_play).performClick();
        // getNextStartedActivity takes the intent off the queue, so each later check sees only
        // newer starts.
        assertEquals(MainActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.iv_privacy).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.iv_works).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        popup.findViewById(R.id.tv_ok).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void firstLaunchStoresTheBundledQuestionsALaterLaunchKeepsTheStoredOnes() {
        launch();
        QuizData stored = (QuizData) SharedPrefs.getObject("KEY_QUESTION_CLASS", QuizData.class);
        // The bundled set has 6 questions, with the Red Planet question first.
        assertEquals(6, stored.getQuiz().size());
        assertEquals("Which planet is known as the Red Planet?", stored.getQuiz().get(0).getEQuestion());
        // A different set stored as raw JSON must survive a second launch rather than be
        // overwritten.
        SharedPrefs.putString("KEY_QUESTION_CLASS", "{\"regular_quiz\":[{\"QuestionID\":\"9\",\"EQuestion\":\"Kept?\"}]}");
        launch();
        stored = (QuizData) SharedPrefs.getObject("KEY_QUESTION_CLASS", QuizData.class);
        assertEquals(1, stored.getQuiz().size());
        assertEquals("Kept?", stored.getQuiz().get(0).getEQuestion());
    }

    @Test
    public void soundToggleFlipsIconPreferenceAndMusic() throws Exception {
        DashboardActivity dashboard = launch();
        assertEquals(R.drawable.icon_volume_on, icon(dashboard, R.id.iv_sound));
        // With sound on by default, the player has started by the end of setup.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(dashboard.bgPlayer).getState());
        dashboard.findViewById(R.id.iv_sound).performClick();
        assertEquals(R.drawable.icon_volume_off, icon(dashboard, R.id.iv_sound));
        assertTrue(SharedPrefs.getBoolean("KEY_IS_SOUND_OFF"));
        assertFalse(dashboard.bgPlayer.isPlaying());
        // Waits longer than the 500 ms throttle window, so the second tap is not dropped.
        Thread.sleep(600);
        dashboard.findViewById(R.id.iv_sound).performClick();
        assertEquals(R.drawable.icon_volume_on, icon(dashboard, R.id.iv_sound));
        assertFalse(SharedPrefs.getBoolean("KEY_IS_SOUND_OFF"));
        assertTrue(dashboard.bgPlayer.isPlaying());
    }

    @Test
    public void eachResumeReleasesThePlayerItReplaces() {
        ActivityController<DashboardActivity> dashboard = controller();
        MediaPlayer first = dashboard.get().bgPlayer;
        // Resume makes a new player, and the one it replaces must reach END, that is, be released.
        dashboard.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(dashboard.get().bgPlayer.isPlaying());
    }

    @Test
    public void launchWithSoundOffStaysSilent() {
        // The flag is set before launch, so create must read it and leave the player silent.
        SharedPrefs.putBoolean("KEY_IS_SOUND_OFF", true);
        DashboardActivity dashboard = launch();
        assertEquals(R.drawable.icon_volume_off, icon(dashboard, R.id.iv_sound));
        assertFalse(dashboard.bgPlayer.isPlaying());
    }

    @Test
    public void languageViewsSetPreferenceAndIconTogether() throws Exception {
        DashboardActivity dashboard = launch();
        // the icon follows the stored flag, whichever language each view picks
        dashboard.findViewById(R.id.view_english).performClick();
        // Reads whichever language the click left stored, so the test holds either way.
        boolean hindi = SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI");
        // Glide loads the icon asynchronously, so the test polls the looper until it shows.
        await(() -> languageIcon(dashboard, hindi ? R.drawable.icon_switch_hindi : R.drawable.icon_switch_english));
        assertTrue(languageIcon(dashboard, hindi ? R.drawable.icon_switch_hindi : R.drawable.icon_switch_english));
        dashboard.findViewById(R.id.view_hindi).performClick();
        // The Hindi view stores the opposite value of the English view.
        assertEquals(!hindi, SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI"));
        await(() -> languageIcon(dashboard, hindi ? R.drawable.icon_switch_english : R.drawable.icon_switch_hindi));
        assertTrue(languageIcon(dashboard, hindi ? R.drawable.icon_switch_english : R.drawable.icon_switch_hindi));
    }

    @Test
    public void withoutNetworkPlayOnlyShowsAToast() {
        DashboardActivity dashboard = launch();
        // No active network makes the play button only show a toast.
        shadowOf((ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dashboard.findViewById(R.id.iv_rewards_play).performClick();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void backOpensTheRatingDialogWhereNoClosesRateOpensTheStoreAndYesExits() {
        DashboardActivity dashboard = launch();
        // The on-screen back button opens the same rating dialog as the hardware back key.
        dashboard.findViewById(R.id.iv_back_dashboard).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.tv_option_no_ratting).performClick();
        assertFalse(rating.isShowing());

        // After no, a back press must open a fresh rating dialog again.
        pressBack(dashboard);
        rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Rate stores KEY_DIALOG_SHOW at once but opens the store only after a delay. 750 ms of
        // looper time is enough.
        rating.findViewById(R.id.animation_ratting).performClick();
        assertTrue(SharedPrefs.getBoolean("KEY_DIALOG_SHOW"));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        idle(750);
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calreza.kbcplayalong", store.getDataString());
        assertFalse(rating.isShowing());
        // Going to the store leaves the dialog closed and the music stopped.
        assertFalse(dashboard.bgPlayer.isPlaying());

        pressBack(dashboard);
        // Yes in the rating dialog finishes the dashboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes_ratting).performClick();
        assertTrue(dashboard.isFinishing());
    }
}
