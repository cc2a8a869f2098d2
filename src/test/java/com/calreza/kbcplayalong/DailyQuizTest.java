/*
 * Robolectric tests of the daily cash-play quiz. Tests start a local QuizServer on port 8089 that
 * serves a questions file, and shift the default time zone to set the local hour. They drive the
 * dashboard's cash-play dialog, then build DailyQuizActivity from the intent it started. The play
 * tests skip the server by seeding stored questions. restore puts the time zone back and stops any
 * server after each test.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.base.AppUtils;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;
import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.TimeZone;

import quizserver.QuizServer;

/** The daily quiz: the dashboard's cash-play dialog, today's quiz from the quiz server, and its play. */
public class DailyQuizTest extends AppTestBase {
    /**
     * The same file is served by QuizServer in the start test and seeded straight into preferences
     * by playQuiz.
     */
    private static final Path QUESTIONS = Paths.get("stubs/data/daily_quiz.json");
    /**
     * JUnit makes a new instance per test, so this keeps the zone from before that test's setHour.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private HttpServer server;

    @After
    public void restore() {
        // A changed default zone would leak into later tests in the same JVM.
        TimeZone.setDefault(zone);
        // Stays null in tests that start no server, such as the failed-call test.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Moves the default time zone so that the local hour is now the given one. */
    private static void setHour(int hour) {
        // Whole hours since the epoch, modulo 24, give the current UTC hour.
        int utcHour = (int) (System.currentTimeMillis() / 3_600_000L % 24);
        // Puts the shift into -12..11. For hour 12 at UTC hour 20: 12 - 20 + 12 = 4, floorMod
        // keeps 4, and 4 - 12 = -8.
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        // %+03d prints a sign and two digits, so -8 becomes GMT-08:00, and 20 - 8 gives local hour
        // 12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static DashboardActivity dashboard() {
        // setup runs create, start and resume, so the dashboard is fully shown.
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private static Dialog openCashPlay(DashboardActivity dashboard) {
        // The cash-play button opens the conditions dialog, and the latest dialog is that one.
        dashboard.findViewById(R.id.iv_cash_play).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static DailyQuizActivity playQuiz() throws Exception {
        String questions = new String(Files.readAllBytes(QUESTIONS), StandardCharsets.UTF_8);
        // Wraps the file's array under regular_quiz to form a QuizData, and stores it under the
        // key the quiz screen then shows questions from.
        SharedPrefs.putObject("KEY_DAILY_QUESTION_CLASS", new Gson().fromJson("{\"regular_quiz\":" + questions + "}", QuizData.class));
        DailyQuizActivity quiz = Robolectric.buildActivity(DailyQuizActivity.class).setup().get();
        // The tests read the question only after 7500 ms of looper time have passed.
        idle(7500);
        return quiz;
    }

    /** Picks an option, confirms it and returns the popup that the answer check opens. */
    private static Dialog answer(DailyQuizActivity quiz, int option) {
        // An option click opens a confirmation popup, and its yes button submits the answer.
        quiz.findViewById(option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes).performClick();
        // 500 ms of looper time pass before the result popup is read.
        idle(500);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startFetchesTodaysQuizAndOpensIt() throws Exception {
        server = QuizServer.start(8089, QUESTIONS);
        // Hour 12 passes the time rule; the rules test shows that hours 10 and 23 fail it.
        setHour(12);
        // 300 coins before the start; 100 remain after, so a play costs 200.
        SharedPrefs.putInt("TOTAL_USER_COIN", 300);
        DashboardActivity dashboard = dashboard();
        Dialog start = openCashPlay(dashboard);
        assertEquals("Start", text(start, R.id.tv_option_yes_error));
        start.findViewById(R.id.tv_option_yes_error).performClick();
        // The quiz call answers on a background thread, so await polls until a screen is started.
        await(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DailyQuizActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(start.isShowing());

        DailyQuizActivity quiz = Robolectric.buildActivity(DailyQuizActivity.class, next).setup().get();
        // By the time the quiz screen exists, the coins are taken and today is stored as the last
        // play date.
        assertEquals(100, SharedPrefs.getInt("TOTAL_USER_COIN"));
        assertEquals(AppUtils.currentDate(), SharedPrefs.getString("LAST_QUIZ_PLAY_DATE"));
        idle(7500);
        assertEquals("What is the capital of India?", text(quiz, R.id.tv_question));
        assertEquals("B. New Delhi", text(quiz, R.id.tv_option_b));
        // The first stage is worth 5,000.
        assertEquals("5,000", text(quiz, R.id.tv_amount));
        assertTrue(quiz.findViewById(R.id.tv_option_b).isClickable());
        idle(1000);
        // One more second of looper time brings the timer to 39.
        assertEquals("39", text(quiz, R.id.tv_timer));
    }

    @Test
    public void eachFailedConditionShowsTheRulesAndCoins() throws Exception {
        DashboardActivity dashboard = dashboard();
        SharedPrefs.putInt("TOTAL_USER_COIN", 300);
        setHour(12);
        // Today's date as the last play date fails the once-a-day rule.
        SharedPrefs.putString("LAST_QUIZ_PLAY_DATE", AppUtils.currentDate());
        Dialog rules = openCashPlay(dashboard);
        assertTrue(text(rules, R.id.tv_error_message).startsWith("You can play this Quiz only one time in a day"));
        assertEquals("Your Coins : 300", text(rules, R.id.tv_coin));
        assertEquals("OK", text(rules, R.id.tv_option_yes_error));
        rules.findViewById(R.id.tv_option_yes_error).performClick();
        assertFalse(rules.isShowing());

        // A date long past lets the once-a-day rule pass, so only the hour fails next.
        SharedPrefs.putString("LAST_QUIZ_PLAY_DATE", "18-12-1996");
        for (int hour : new int[] {10, 23}) {
            setHour(hour);
            // Waits 600 ms between clicks on the same button, longer than the 500 ms window that
            // throttleClicks drops taps in.
            Thread.sleep(600);
            assertEquals("OK", text(openCashPlay(dashboard), R.id.tv_option_yes_error));
        }
        setHour(12);
        // Zero coins fail the coin rule. The count shows padded as 00 and the cancel button is
        // hidden.
        SharedPrefs.putInt("TOTAL_USER_COIN", 0);
        Thread.sleep(600);
        rules = openCashPlay(dashboard);
        assertEquals("Your Coins : 00", text(rules, R.id.tv_coin));
        assertEquals(View.GONE, rules.findViewById(R.id.tv_option_no_error).getVisibility());
    }

    @Test
    public void emptyQuizStoresNothingAndStatusFalseShowsTheMessage() throws Exception {
        Path questions = Files.createTempFile("daily_quiz", ".json");
        // The server's file holds an empty question list for the first click.
        Files.write(questions, "[]".getBytes(StandardCharsets.UTF_8));
        server = QuizServer.start(8089, questions);
        setHour(12);
        SharedPrefs.putInt("TOTAL_USER_COIN", 300);
        DashboardActivity dashboard = dashboard();
        Dialog start = openCashPlay(dashboard);
        start.findViewById(R.id.tv_option_yes_error).performClick();
        Thread.sleep(600);
        // The second click runs with the file gone.
        Files.delete(questions);
        start.findViewById(R.id.tv_option_yes_error).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The start path ends with this toast, the dialog closed, the progress hidden and no
        // screen started.
        assertEquals("No quiz for today", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isShowing());
        assertEquals(View.GONE, dashboard.findViewById(R.id.progress_dashboard).getVisibility());
        // getString gives "" for an unset key, as HelpersTest shows, so nothing was stored.
        assertEquals("", SharedPrefs.getString("KEY_DAILY_QUESTION_CLASS"));
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // The real questions go back into the same path, so the server serves them on the next
        // click.
        Files.copy(QUESTIONS, questions);
        ShadowToast.reset();
        Thread.sleep(600);
        Dialog again = openCashPlay(dashboard);
        again.findViewById(R.id.tv_option_yes_error).performClick();
        // Right after the click the dialog still shows, since the call has not answered yet.
        assertTrue(again.isShowing());
        await(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(DailyQuizActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Only one screen was started by the single click.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // A good answer raises no toast.
        assertNull(ShadowToast.getLatestToast());
        Files.delete(questions);
    }

    @Test
    public void failedCallResetsThePlayDate() throws Exception {
        setHour(12);
        SharedPrefs.putInt("TOTAL_USER_COIN", 300);
        DashboardActivity dashboard = dashboard();
        Dialog start = openCashPlay(dashboard);
        start.findViewById(R.id.tv_option_yes_error).performClick();
        // No server listens on 8089, so the call fails. await waits until the play date is written
        // back.
        await(() -> !SharedPrefs.getString("LAST_QUIZ_PLAY_DATE").isEmpty());
        // The failure stores 18-12-1996, the same past date the rules test uses to pass the
        // once-a-day rule.
        assertEquals("18-12-1996", SharedPrefs.getString("LAST_QUIZ_PLAY_DATE"));
        assertEquals("Check internet connection and retry", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isShowing());
        assertEquals(View.GONE, dashboard.findViewById(R.id.progress_dashboard).getVisibility());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void wrongAnswerShowsTheRightOneAndEndsTheQuiz() throws Exception {
        // Set before playQuiz, so the screen shows the Hindi text from its first question.
        SharedPrefs.putBoolean("KEY_LANGUAGE_HINDI", true);
        DailyQuizActivity quiz = playQuiz();
        assertEquals("भारत की राजधानी क्या है?", text(quiz, R.id.tv_question));
        // Option A is wrong here, and the popup names B as the right answer.
        Dialog result = answer(quiz, R.id.tv_option_a);
        assertEquals("सही उत्तर है\n B. नई दिल्ली", text(result, R.id.tv_response_message));
        assertEquals("00", text(result, R.id.tv_score));
        // After a wrong answer, next-stage ends the quiz instead of moving on.
        result.findViewById(R.id.iv_next_stage).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void rightAnswersClimbTheStagesAndTheLastOneLeadsToTheWinnerForm() throws Exception {
        DailyQuizActivity quiz = playQuiz();
        Dialog right = answer(quiz, R.id.tv_option_b);
        assertEquals("5,000", text(right, R.id.tv_winning_amount));
        // Moves to stage 2; the 7500 ms idle then lets the next question show.
        right.findViewById(R.id.iv_next_stage_right).performClick();
        idle(7500);
        assertEquals(2, quiz.stageNumber);
        assertEquals("Which planet is known as the Red Planet?", text(quiz, R.id.tv_question));
        assertEquals("10,000", text(quiz, R.id.tv_amount));

        // Setting stageNumber to the number of prize labels puts the quiz on its last stage, so a
        // right answer here leads to the winner popup.
        quiz.stageNumber = AppUtils.amountLabels.size();
        Dialog winner = answer(quiz, R.id.tv_option_a);
        // A further 100 ms of looper time passes before the winner text is read.
        idle(100);
        assertEquals("Congratulations! You are winner\n your PAYTM Code is\nDAILY-200-2026", text(winner, R.id.fake_view));
        winner.findViewById(R.id.tv_ok).performClick();
        // Started for a result, as WinnerOkListener does, and the quiz itself finishes.
        assertEquals(WinningActivity.class.getName(), shadowOf(quiz).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }
}
