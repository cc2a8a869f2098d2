/*
 * Checks the player's chosen option against the current question and shows the outcome. The run
 * method first disables the four option views, then compares activity.selectedAnswer with the
 * answer of the quiz entry whose index is stored under KEY_CURRENT_QUESTION. A correct answer on
 * the last stage opens a full-screen winner dialog, which WinnerDialogUpdater fills from the
 * Firestore winner/coupon document. A correct answer on an earlier stage opens a right-answer
 * dialog with the stage amount, a Lottie animation and a next-stage button. Either correct case
 * adds 10 coins unless the answer is locked, a wrong answer goes to
 * activity.showAnswerResult(false), and the question audio is stopped in every case.
 */
package app.main.dialog;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import app.base.AppUtils;
import app.base.SharedPrefs;
import app.base.RxUtils;
import io.reactivex.disposables.Disposable;

/**
 * Holds only the activity; every value the check uses is read from the activity and from
 * SharedPrefs when run executes, not when the task is built.
 */
public final class AnswerCheckTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setClickable(false);
        ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setClickable(false);
        ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setClickable(false);
        ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setClickable(false);

        // Objects.equals accepts a null selectedAnswer: null against a non-null stored answer
        // counts as wrong and takes the last branch.
        if (Objects.equals(activity.selectedAnswer,
                activity.model.getQuiz().get(SharedPrefs.getInt("KEY_CURRENT_QUESTION")).getAnswer())) {
            // The stage equal to the number of amount labels is the final one; with 15 labels,
            // stage 15 leads to the winner popup and stages 1 to 14 lead to the right-answer
            // dialog.
            if (activity.stage == AppUtils.amountLabels.size()) {
                // Last stage answered correctly: show the winner popup
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popoup_winner);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // Stretches the dialog window over the whole screen, centred, with a translucent
                // status bar; the right-answer branch repeats the same window setup.
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wlp);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                Task<DocumentSnapshot> docTask = db.collection("winner").document("coupon").get();
                // The coupon document loads asynchronously, so the dialog is shown below without
                // waiting for it, and WinnerDialogUpdater updates it on the main thread only when
                // the read succeeds.
                docTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new WinnerDialogUpdater(dialog));
                AppCompatTextView okView = (AppCompatTextView) dialog.findViewById(R.id.tv_ok);
                Disposable okDisposable = RxUtils.throttleClicks(okView)
                        .subscribe(new DialogDismissAndResetListener(dialog, activity));
                // Adding the throttled click subscription to activity.disposables lets it be
                // disposed together with the activity's other subscriptions.
                RxUtils.addTo(okDisposable, activity.disposables);
                if (!SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
                    activity.clapPlayer.start();
                }
                dialog.show();
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
                // The 10-coin reward is skipped while isAnswerLocked is set; otherwise a stored
                // total of 120 becomes 130.
                if (!activity.isAnswerLocked) {
                    SharedPrefs.putInt("TOTAL_USER_COIN", SharedPrefs.getInt("TOTAL_USER_COIN") + 10);
                }
            } else {
                // The amount label is read from the end of the list at index size minus stage, so
                // with 15 labels a correct answer on stage 3 shows the label at index 12.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_right_new);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wlp);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
                    ((AppCompatTextView) dialog.findViewById(R.id.tv_response_message))
                            .setText(activity.getResources().getString(R.string.congo_hindi));
                } else {
                    ((AppCompatTextView) dialog.findViewById(R.id.tv_response_message))
                            .setText(activity.getResources().getString(R.string.congo_english));
                }
                ((AppCompatTextView) dialog.findViewById(R.id.tv_winning_amount))
                        .setText(AppUtils.amountLabels.get(AppUtils.amountLabels.size() - activity.stage));
                // The next-stage button is click-throttled like the winner's OK button, and
                // NextQuestionListener receives both the activity and this dialog.
                AppCompatImageView nextStageView = (AppCompatImageView) dialog.findViewById(R.id.iv_next_stage_right);
                Disposable nextStageDisposable = RxUtils.throttleClicks(nextStageView)
                        .subscribe(new NextQuestionListener(activity, dialog));
                RxUtils.addTo(nextStageDisposable, activity.disposables);
                if (!SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
                    activity.clapPlayer.start();
                }
                String jsonString;
                try {
                    // The animation JSON is read in full as UTF-8 text through an 8192-character
                    // buffer and then handed to Lottie as a string.
                    InputStream inputStream = activity.getResources().getAssets().open("winner_animation.json");
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192);
                    try {
                        jsonString = TextStreamsKt.readText(reader);
                    } catch (Throwable e) {
                        // closeFinally closes the reader while keeping the read failure as the
                        // primary exception, and that same failure is then rethrown.
                        CloseableKt.closeFinally(reader, e);
                        throw e;
                    }
                    // On a successful read the reader is closed with no pending exception, so a
                    // failure while closing surfaces as an IOException.
                    CloseableKt.closeFinally(reader, null);
                } catch (IOException e) {
                    // An IOException from open, read or close leaves run unchecked through
                    // sneakyThrow; writing it as a throw lets the compiler treat jsonString as
                    // assigned below.
                    throw sneakyThrow(e);
                }
                ((LottieAnimationView) dialog.findViewById(R.id.animation_win)).setAnimationFromJson(jsonString, "winner_animation");
                ((LottieAnimationView) dialog.findViewById(R.id.animation_win)).playAnimation();
                dialog.show();
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
                if (!activity.isAnswerLocked) {
                    SharedPrefs.putInt("TOTAL_USER_COIN", SharedPrefs.getInt("TOTAL_USER_COIN") + 10);
                }
                ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText("40");
            }
        } else {
            // A wrong answer skips both dialogs and the coin reward and only resets the timer text
            // to 40.
            activity.showAnswerResult(false);
            ((AppCompatTextView) activity.findViewById(R.id.tv_timer)).setText("40");
        }
        // Stops the question audio for right and wrong answers alike, and only while it is still
        // playing.
        if (activity.questionPlayer.isPlaying()) {
            activity.questionPlayer.stop();
        }
    }

    public AnswerCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    // Rethrows a checked exception unchanged from run()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates
        // unchanged; no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
