/*
 * Runs once an answer is locked in: it disables the four option views, compares the selected
 * answer with the answer of the quiz entry at the stored DAILY_QUIZ_INDEX, and then takes one of
 * three branches. A correct answer on the last stage opens the winner popup and fetches its coupon
 * from Firestore. A correct answer on an earlier stage opens the right-answer popup with the prize
 * label and a Lottie animation. A wrong answer hands off to the activity's result dialog. Click
 * subscriptions join the activity's disposables, and the question audio is stopped after every
 * branch.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.AppUtils;
import app.base.RxUtils;
import app.base.SharedPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.io.TextStreamsKt;

/**
 * Checks the selected answer and shows the winner, right-answer or result popup.
 */
public final class AnswerCheckRunnable implements Runnable {
    public final DailyQuizActivity activity;

    public AnswerCheckRunnable(DailyQuizActivity activity) {
        this.activity = activity;
    }

    /**
     * The four options are made unclickable first, so no second answer can be picked while this
     * check and its popup run.
     */
    @Override
    public final void run() {
        ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setClickable(false);
        ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setClickable(false);
        ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setClickable(false);
        ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setClickable(false);

        // selectedAnswer must be non-empty here, since charAt(0) throws on an empty string.
        Log.e("selected", String.valueOf(activity.selectedAnswer.charAt(0)));
        Log.e("Answer", String.valueOf(SharedPrefs.getInt("DAILY_QUIZ_INDEX")));

        ArrayList<RegularQuiz> quiz = Objects.requireNonNull(activity.model.getQuiz());
        // Objects.equals tolerates a null on either side, and a null selection never matches a
        // non-null answer. The stored index must lie inside the quiz list, or get throws.
        if (Objects.equals(activity.selectedAnswer, quiz.get(SharedPrefs.getInt("DAILY_QUIZ_INDEX")).getAnswer())) {

            ArrayList<String> amountLabels = AppUtils.amountLabels;
            // A stage number equal to the label count is the final stage, so only then is the
            // winner popup shown instead of the right-answer popup.
            if (activity.stageNumber == amountLabels.size()) {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popoup_winner);
                dialog.setCancelable(false);

                Window window = Objects.requireNonNull(dialog.getWindow());
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;

                window.setAttributes(wlp);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // The coupon read is asynchronous, so WinnerCouponListener may fill in the dialog
                // after it is already showing.
                FirebaseFirestore.getInstance()
                        .collection("winner")
                        .document("coupon")
                        .get()
                        .addOnSuccessListener(new WinnerCouponListener(dialog));

                AppCompatTextView okView = (AppCompatTextView) dialog.findViewById(R.id.tv_ok);
                Disposable okClicks = RxUtils.throttleClicks(okView)
                        .subscribe(new WinnerOkListener(dialog, activity));
                // Adding the subscription to the activity's disposables ties its disposal to that
                // shared container rather than to the dialog.
                RxUtils.addTo(okClicks, activity.disposables);

                if (!SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
                    activity.clapPlayer.start();
                }
                dialog.show();
                // The fullscreen flag is set only after show(), once the dialog's window is on
                // screen.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                // Same window setup as the winner popup, but with the right-answer layout.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_right_new);
                dialog.setCancelable(false);

                Window window = Objects.requireNonNull(dialog.getWindow());
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;

                window.setAttributes(wlp);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
                    ((AppCompatTextView) dialog.findViewById(R.id.tv_response_message))
                            .setText(activity.getResources().getString(R.string.congo_hindi));
                } else {
                    ((AppCompatTextView) dialog.findViewById(R.id.tv_response_message))
                            .setText(activity.getResources().getString(R.string.congo_english));
                }

                ((AppCompatTextView) dialog.findViewById(R.id.tv_winning_amount))
                        .setText(amountLabels.get(amountLabels.size() - activity.stageNumber));

                // The next-stage button hands control to CorrectAnswerConsumer, which receives
                // this dialog so it can act on it.
                AppCompatImageView nextStageView = (AppCompatImageView) dialog.findViewById(R.id.iv_next_stage_right);
                Disposable nextStageClicks = RxUtils.throttleClicks(nextStageView)
                        .subscribe(new CorrectAnswerConsumer(activity, dialog));
                RxUtils.addTo(nextStageClicks, activity.disposables);

                if (!SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
                    activity.clapPlayer.start();
                }

                // Prize labels are read from the end of the list: with 15 labels on stage 3, the
                // text is the label at index 15 - 3 = 12.
                String animationJson;
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(activity.getResources().getAssets().open("winner_animation.json"),
                                StandardCharsets.UTF_8), 8192)) {
                    // The whole asset is read as UTF-8 text through an 8192-char buffer, and
                    // try-with-resources closes the reader.
                    animationJson = TextStreamsKt.readText(reader);
                } catch (IOException e) {
                    // The outer throw never runs; it only lets the compiler see that animationJson
                    // is assigned on every path that continues.
                    throw sneakyThrow(e);
                }
                ((LottieAnimationView) dialog.findViewById(R.id.animation_win)).setAnimationFromJson(animationJson, "winner_animation");
                ((LottieAnimationView) dialog.findViewById(R.id.animation_win)).playAnimation();
                dialog.show();
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText("40");
            }
        } else {
            // Passing false marks the result as a wrong answer, unlike the timed-out call in
            // TimerObserver, which passes true.
            activity.showResultDialog(false);
            ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText("40");
        }

        // Runs after all three branches, so the question audio stops whatever the outcome.
        MediaPlayer questionPlayer = activity.questionPlayer;
        if (questionPlayer.isPlaying()) {
            activity.questionPlayer.stop();
        }
    }

    /** Rethrows a checked exception unchanged from {@link #run()}. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original IOException propagates unchanged
        // without being wrapped.
        throw (T) thrown;
    }
}
