/*
 * Drives the regular quiz screen on the bundled questions through Robolectric. quizAt starts the
 * dashboard first so the question set is stored, writes the question index and then builds the
 * quiz. answer taps an option, confirms it in the lock dialog and returns whichever dialog
 * follows. The tests check the prize ladder, lifelines, drawer, time-out and the wrap of the
 * question index by reading screen texts, the quiz's stage field and SharedPrefs. Coins and the
 * question index persist in SharedPrefs, so values such as TOTAL_USER_COIN are read back from
 * there after each step.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.base.SharedPrefs;

/** The regular quiz (MainActivity) on the bundled question set, as the dashboard stores and opens it. */
public class MainQuizTest extends AppTestBase {

    /** Stores the question set through the dashboard's first launch and opens the quiz at a stored index. */
    private static MainActivity quizAt(int index) {
        // The dashboard must start first, because its first launch is what stores the question set
        // the quiz reads.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // The index is written before the quiz is built so the quiz starts on it; writing it
        // afterwards would not change the question already shown.
        SharedPrefs.putInt("KEY_CURRENT_QUESTION", index);
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The question and timer are read only after this idle time, and each move to a new
        // question idles the same 7500 ms.
        idle(7500);
        return quiz;
    }

    private static String text(Activity a, int id) {
        // The view is cast to TextView, so an id that is absent from the screen fails with an
        // exception rather than an assertion.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Relies on the lock confirmation being the latest dialog right after the option click; the
     * 500 ms idle lets the result dialog replace it before it is returned.
     */
    private static Dialog answer(MainActivity quiz, int option) {
        quiz.findViewById(option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes).performClick();
        idle(500);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void dashboardPlayOpensTheQuizAndARightAnswerMovesUpTheLadder() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.iv_rewards_play).performClick();
        // Building the quiz from the intent the dashboard actually started checks the play
        // button's wiring as well as the quiz.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(7500);
        assertEquals("Which planet is known as the Red Planet?", text(quiz, R.id.tv_question));
        assertEquals("B. Mars", text(quiz, R.id.tv_option_b));
        // The timer starts at 40 and counts down one per second, so 1000 ms later it reads 39.
        assertEquals("40", text(quiz, R.id.tv_timer));
        idle(1000);
        assertEquals("39", text(quiz, R.id.tv_timer));

        quiz.findViewById(R.id.tv_option_b).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure? Lock this answer?", text(confirm, R.id.tv_message_conformation));
        confirm.findViewById(R.id.tv_option_yes).performClick();
        idle(500);
        Dialog right = ShadowDialog.getLatestDialog();
        assertEquals("Congratulations! Right answer. You won", text(right, R.id.tv_response_message));
        assertEquals("5,000", text(right, R.id.tv_winning_amount));
        // One right answer without lifelines adds 10 coins; in the lifeline test the same 5,000
        // answer adds none.
        assertEquals(10, SharedPrefs.getInt("TOTAL_USER_COIN"));

        right.findViewById(R.id.iv_next_stage_right).performClick();
        idle(7500);
        assertEquals("What is the capital of India?", text(quiz, R.id.tv_question));
        // The second question carries the next prize, 10,000, and the coin counter shows the 10
        // coins earned so far.
        assertEquals("10,000", text(quiz, R.id.tv_amount));
        assertEquals("10", text(quiz, R.id.tv_coin));
        Dialog second = answer(quiz, R.id.tv_option_d);
        assertEquals("10,000", text(second, R.id.tv_winning_amount));
        second.findViewById(R.id.iv_next_stage_right).performClick();
        // Next closes the right-answer dialog and moves the quiz to stage 3, which shows 20,000.
        assertFalse(second.isShowing());
        assertEquals(3, quiz.stage);
        assertEquals("20,000", text(quiz, R.id.tv_amount));
        RecyclerView ladder = quiz.findViewById(R.id.rv_stage_list);
        // Rows off screen have no view holder until they are scrolled into view and laid out,
        // hence the scroll and the short idle before reading positions 11 and 12.
        ladder.scrollToPosition(12);
        idle(100);
        TextView row = ladder.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_stage_price);
        TextView below = ladder.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tv_stage_price);
        // The current prize, 20,000, sits at adapter position 11 in yellow; the row at position
        // 12, the prize just below it, stays white.
        assertEquals("20,000", row.getText().toString());
        assertEquals(ContextCompat.getColor(quiz, R.color.colorYellow), row.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(quiz, R.color.colorWhite), below.getCurrentTextColor());
    }

    @Test
    public void drawerSoundToggleAndBackExitThroughTheInterstitial() {
        MainActivity quiz = quizAt(0);
        quiz.findViewById(R.id.iv_slider).performClick();
        idle(1000);
        // Robolectric does not draw; the drawer's slide moves on draw.
        quiz.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertTrue(((DrawerLayout) quiz.findViewById(R.id.drawer_layout)).isDrawerVisible(Gravity.END));
        quiz.findViewById(R.id.iv_sound).performClick();
        assertTrue(SharedPrefs.getBoolean("KEY_IS_SOUND_OFF"));
        // Both key-down and key-up are sent to make a full back press, which brings up the exit
        // confirmation.
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Want to Exit the Game?", text(exit, R.id.tv_message_conformation));
        exit.findViewById(R.id.tv_option_yes).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void wrongAnswerShowsTheRightOneAndLeaves() {
        MainActivity quiz = quizAt(0);
        // Option A is wrong for question 0, whose answer is B.
        Dialog result = answer(quiz, R.id.tv_option_a);
        assertEquals("The right answer is\n B. Mars", text(result, R.id.tv_response_message));
        // A zero score is shown padded to two digits, and no coins are added.
        assertEquals("00", text(result, R.id.tv_score));
        assertEquals(0, SharedPrefs.getInt("TOTAL_USER_COIN"));
        result.findViewById(R.id.iv_next_stage).performClick();
        // The stored index moves from 0 to 1 even after a wrong answer, so the next game starts on
        // the next question.
        assertEquals(1, SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void lastStageShowsTheWinnerCoupon() {
        MainActivity quiz = quizAt(2);
        // The stage field is set directly to the last rung, so one right answer (A for question 2)
        // reaches the winner dialog.
        quiz.stage = 14;
        Dialog winner = answer(quiz, R.id.tv_option_a);
        assertEquals("Congratulations! You are winner\n your AMAZON Code is\nKBC-7C-2026", text(winner, R.id.fake_view));
        assertEquals(10, SharedPrefs.getInt("TOTAL_USER_COIN"));
        winner.findViewById(R.id.tv_ok).performClick();
        assertFalse(winner.isShowing());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void phoneAFriendAndAudiencePollLockTheCoins() {
        MainActivity quiz = quizAt(1);
        quiz.findViewById(R.id.iv_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // Question 1's answer is D, and phone-a-friend reports that letter.
        assertEquals("D", text(call, R.id.tv_answer));
        call.findViewById(R.id.tv_ok).performClick();
        quiz.findViewById(R.id.iv_audience).performClick();
        Dialog poll = ShadowDialog.getLatestDialog();
        assertTrue(poll.isShowing());
        poll.findViewById(R.id.tv_ok).performClick();
        assertFalse(poll.isShowing());
        Dialog right = answer(quiz, R.id.tv_option_d);
        assertEquals("5,000", text(right, R.id.tv_winning_amount));
        // The ladder still pays 5,000, but after lifelines the right answer adds no coins, unlike
        // the 10 added without them.
        assertEquals(0, SharedPrefs.getInt("TOTAL_USER_COIN"));
    }

    @Test
    public void fiftyFiftyHidesTwoWrongOptionsForEachAnswer() throws InterruptedException {
        MainActivity quiz = quizAt(0);
        // Each string lists, in ABCD order, the options hidden by 50-50; e.g. question 0 answers
        // B, so A and D go and B stays with C.
        String[] hidden = {"AD", "BC", "BC", "BD"}; // questions 0..3 answer 2, 4, 1, 3
        for (int i = 0; i < hidden.length; i++) {
            if (i > 0) {
                // Flip moves to the next question and the idle covers its load. A real 600 ms
                // sleep then comes before the 50-50 click, as between repeated clicks in the
                // winner form tests.
                quiz.findViewById(R.id.iv_flip).performClick();
                idle(7500);
                Thread.sleep(600);
            }
            quiz.findViewById(R.id.iv_fifty).performClick();
            StringBuilder gone = new StringBuilder();
            int[] options = {R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d};
            for (int k = 0; k < 4; k++) {
                // A hidden option keeps its view but gets text colour 0, fully transparent, so
                // colour rather than visibility marks it.
                if (((TextView) quiz.findViewById(options[k])).getCurrentTextColor() == 0) gone.append("ABCD".charAt(k));
            }
            assertEquals("question " + i, hidden[i], gone.toString());
        }
    }

    @Test
    public void questionIndexWrapsAtTheLastQuestion() {
        // Index 5 is the last question: a right answer (D) there sets the stored index back to 0,
        // and the quiz then shows question 0 again.
        MainActivity quiz = quizAt(5);
        answer(quiz, R.id.tv_option_d).findViewById(R.id.iv_next_stage_right).performClick();
        assertEquals(0, SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
        idle(7500);
        assertEquals("Which planet is known as the Red Planet?", text(quiz, R.id.tv_question));
    }

    @Test
    public void timeOutShowsTheResultInHindi() {
        // The language flag is stored before the quiz is built, so Hindi texts are shown from the
        // start.
        SharedPrefs.putBoolean("KEY_LANGUAGE_HINDI", true);
        MainActivity quiz = quizAt(0);
        assertEquals("किस ग्रह को लाल ग्रह के नाम से जाना जाता है?", text(quiz, R.id.tv_question));
        assertEquals("B. मंगल", text(quiz, R.id.tv_option_b));
        // 41 seconds of idle time run the 40-second timer out; the time-out result shows, and the
        // timer text is back at 40.
        idle(41_000);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("समय समाप्त!", text(result, R.id.tv_response_message));
        assertEquals("40", text(quiz, R.id.tv_timer));
    }
}
