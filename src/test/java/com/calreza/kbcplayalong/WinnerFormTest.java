/*
 * Fills the winner form's name and mobile fields and taps submit, which checks the fields and
 * sends the details to a quiz server run locally on port 8089 from stub data. While the send runs
 * the progress bar is visible. Success shows a confirmation dialog whose yes closes the form, and
 * failure shows a retry toast. Back asks before exiting, and a real 600 ms sleep separates
 * repeated clicks on one form.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import quizserver.QuizServer;

/** The daily quiz winner's form: name and mobile checked, sent to the quiz server, exit asks first. */
public class WinnerFormTest extends AppTestBase {

    /**
     * The fields are filled after setup, so they hold exactly the given text.
     */
    private static WinningActivity form(String name, String mobile) {
        WinningActivity form = Robolectric.buildActivity(WinningActivity.class).setup().get();
        fill(form, name, mobile);
        return form;
    }

    private static void fill(WinningActivity form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
    }

    private static CharSequence error(WinningActivity form, int id) {
        return ((EditText) form.findViewById(id)).getError();
    }

    @Test
    public void submitSendsTheWinnerAndOkClosesTheForm() throws Exception {
        // The server starts before the form so the first send reaches it; the finally block stops
        // it so port 8089 is free for the next test.
        HttpServer server = QuizServer.start(8089, Paths.get("stubs/data/daily_quiz.json"));
        try {
            SharedPrefs.putString("FCM_TOKEN", "fcm-token-1");
            WinningActivity form = form("Asha Rao", "9876543210");
            form.findViewById(R.id.tv_submit).performClick();
            // The send completes later, so the progress bar is still visible right after the click
            // and the dialog is awaited.
            assertEquals(View.VISIBLE, form.findViewById(R.id.progress_winner).getVisibility());
            await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog saved = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) saved.findViewById(R.id.tv_message_conformation)).getText().toString().startsWith("Congratulations! Winner"));
            assertEquals(View.GONE, form.findViewById(R.id.progress_winner).getVisibility());
            saved.findViewById(R.id.tv_option_yes).performClick();
            assertFalse(saved.isShowing());
            assertTrue(form.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedSendAsksForARetryWhichIsSavedOnce() throws Exception {
        SharedPrefs.putString("FCM_TOKEN", "fcm-token-1");
        WinningActivity form = form("Asha Rao", "9876543210");
        // No server is listening yet, so this send fails.
        form.findViewById(R.id.tv_submit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not send your details, please retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.progress_winner).getVisibility());
        HttpServer server = QuizServer.start(8089, Paths.get("stubs/data/daily_quiz.json"));
        try {
            ShadowToast.reset();
            // Real time must pass before the second click on the same form, as in the other tests
            // here.
            Thread.sleep(600);
            form.findViewById(R.id.tv_submit).performClick();
            assertEquals(View.VISIBLE, form.findViewById(R.id.progress_winner).getVisibility());
            await(() -> ShadowDialog.getLatestDialog() != null);
            idle(100);
            // Exactly one dialog and no toast show that the retry was sent once and succeeded.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eachBadFieldGetsItsError() throws Exception {
        // A name made only of spaces counts as empty.
        WinningActivity form = form("  ", "9876543210");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter Your Name", error(form, R.id.et_name));

        fill(form, "Asha Rao", "");
        Thread.sleep(600);
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter Your Mobile Number", error(form, R.id.et_mobile));

        fill(form, "Asha Rao", "98765 43210");
        Thread.sleep(600);
        form.findViewById(R.id.tv_submit).performClick();
        // "98765 43210" has 11 characters with the space, so it fails the 10-digit check; the
        // message itself starts with a space.
        assertEquals(" Mobile Number should be 10 digit", error(form, R.id.et_mobile));
        assertEquals(View.GONE, form.findViewById(R.id.progress_winner).getVisibility());
        // No invalid submit shows the progress bar or a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitAsksFirst() throws Exception {
        WinningActivity form = form("", "");
        form.findViewById(R.id.iv_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) ask.findViewById(R.id.tv_message_conformation)).getText().toString());
        // No closes the dialog and keeps the form open.
        ask.findViewById(R.id.tv_option_no).performClick();
        assertFalse(ask.isShowing());
        assertFalse(form.isFinishing());

        Thread.sleep(600);
        form.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes).performClick();
        assertTrue(form.isFinishing());
    }
}
