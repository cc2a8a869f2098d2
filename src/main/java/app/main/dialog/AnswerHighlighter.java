/*
 * Runs when a click event arrives: it shows an interstitial ad, then looks up the correct answer
 * of the current question. It picks one wrong option to stay on screen and records it as the
 * activity's fake answer. It then hides the two other wrong options and locks answering. The
 * correct answer is read from the quiz list at the index saved under KEY_CURRENT_QUESTION, and is
 * read again for each step.
 */
package app.main.dialog;

import android.util.Log;

import java.util.Objects;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import app.base.InterstitialAdManager;
import app.base.SharedPrefs;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Hides two wrong options, leaving the correct answer and one other option
public final class AnswerHighlighter implements Consumer<Unit> {
    /**
     * Activity whose quiz model, views and answer fields are read and changed on each event.
     */
    public final MainActivity activity;

    public AnswerHighlighter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        MainActivity activity = this.activity;
        // The dismiss callback does nothing, so nothing below waits for the ad to close.
        InterstitialAdManager.getInstance().showAd(activity, EmptyCallback.INSTANCE);

        // The hide branches below treat "1" to "4" as options A to D. An index outside the quiz
        // list throws here, before any option is hidden.
        String activeAnswer = activity.model.getQuiz().get(SharedPrefs.getInt("KEY_CURRENT_QUESTION")).getAnswer();

        // Pick the wrong option that stays visible next to the correct one
        if (Intrinsics.areEqual(activeAnswer, "1")) {
            // Answer "1" (A) keeps D, so the branch for the pair "1" and "D" hides B and C.
            activity.fakeAnswer = "D";
        } else if (Objects.equals(activity.model.getQuiz().get(SharedPrefs.getInt("KEY_CURRENT_QUESTION")).getAnswer(), "2")) {
            // Answer "2" (B) keeps C, so the pair "2" and "C" hides A and D.
            activity.fakeAnswer = "C";
        } else {
            // Answers "3" and "4" both keep option A
            // Any value other than "1" or "2" ends here, so it keeps option A.
            activity.fakeAnswer = "A";
        }

        // The answer is paired with the fake letter, and the first branch matching the pair hides
        // the two options that are in neither. For example, "3" with "A" hides B and D, and "4"
        // with "A" hides B and C.
        String activeAnswer2 = activity.model.getQuiz().get(SharedPrefs.getInt("KEY_CURRENT_QUESTION")).getAnswer();
        String str3 = activity.fakeAnswer;
        // Logs the answer and letter joined, for example "1D".
        Log.e("Answer_fake", Intrinsics.stringPlus(activeAnswer2, str3));

        // Hide the two remaining options
        if ((Intrinsics.areEqual(activeAnswer2, "1") && Intrinsics.areEqual(str3, "B")) || (Intrinsics.areEqual(activeAnswer2, "2") && Intrinsics.areEqual(str3, "A"))) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setClickable(false);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setClickable(false);
        } else if ((Intrinsics.areEqual(activeAnswer2, "1") && Intrinsics.areEqual(str3, "C")) || (Intrinsics.areEqual(activeAnswer2, "3") && Intrinsics.areEqual(str3, "A"))) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setClickable(false);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setClickable(false);
        } else if ((Intrinsics.areEqual(activeAnswer2, "1") && Intrinsics.areEqual(str3, "D")) || (Intrinsics.areEqual(activeAnswer2, "4") && Intrinsics.areEqual(str3, "A"))) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setClickable(false);
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setClickable(false);
        } else if ((Intrinsics.areEqual(activeAnswer2, "2") && Intrinsics.areEqual(str3, "C")) || (Intrinsics.areEqual(activeAnswer2, "3") && Intrinsics.areEqual(str3, "B"))) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setClickable(false);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setClickable(false);
        } else if ((Intrinsics.areEqual(activeAnswer2, "2") && Intrinsics.areEqual(str3, "D")) || (Intrinsics.areEqual(activeAnswer2, "4") && Intrinsics.areEqual(str3, "B"))) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setClickable(false);
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setClickable(false);
        } else if ((Intrinsics.areEqual(activeAnswer2, "3") && Intrinsics.areEqual(str3, "D")) || (Intrinsics.areEqual(activeAnswer2, "4") && Intrinsics.areEqual(str3, "C"))) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setClickable(false);
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setClickable(false);
        }

        // Set even when no branch matched. An answer outside "1" to "4" gets "A", matches no pair
        // and leaves all four options shown. Hidden options get text colour 0, which is fully
        // transparent, and stop taking clicks.
        activity.isAnswerLocked = true;
    }
}
