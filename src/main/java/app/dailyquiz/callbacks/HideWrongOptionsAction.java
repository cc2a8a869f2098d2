/*
 * Applies the fifty-fifty lifeline to the question at the stored DAILY_QUIZ_INDEX. From the answer
 * code "1" to "4", it first picks fakeAnswer, the letter that stays visible next to the correct
 * one. It then matches the (answer, fakeAnswer) pair against six cases, and each case blanks the
 * other two options by making their text transparent and their views unclickable. Last, the
 * fifty-fifty icon is hidden.
 */
package app.dailyquiz.callbacks;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;
import app.util.QuizLists;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Hides two wrong answers using fifty-fifty
 */
public final class HideWrongOptionsAction implements Consumer {
    private final DailyQuizActivity activity;

    public HideWrongOptionsAction(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        QuizData model = activity.model;

        // The quiz list is read from the activity's model, and the stored index must be inside its
        // range or get() throws.
        ArrayList<RegularQuiz> quiz = model.getQuiz();
        SharedPrefs sharedPrefs = SharedPrefs.Companion;
        // Pick the option that stays visible next to the right answer
        if (Objects.equals(quiz.get(SharedPrefs.getInt("DAILY_QUIZ_INDEX")).getAnswer(), "1")) {
            activity.fakeAnswer = "D";
        } else {
            QuizData model2 = activity.model;
            if (Objects.equals(((RegularQuiz) QuizLists.getAtStoredIndex(model2.getQuiz(), "DAILY_QUIZ_INDEX")).getAnswer(), "2")) {
                activity.fakeAnswer = "C";
            } else {
                QuizData model3 = activity.model;
                Objects.equals(((RegularQuiz) QuizLists.getAtStoredIndex(model3.getQuiz(), "DAILY_QUIZ_INDEX")).getAnswer(), "3");
                activity.fakeAnswer = "A";
            }
        }
        QuizData model4 = activity.model;
        // The answer is read again at the stored index and logged together with the chosen letter,
        // for example "1D".
        String answer = ((RegularQuiz) QuizLists.getAtStoredIndex(model4.getQuiz(), "DAILY_QUIZ_INDEX")).getAnswer();
        String str = activity.fakeAnswer;
        Log.e("Answer_fake", answer + str);
        // Each branch covers one pair of visible options and hides the other two letters. With
        // answer "1" and "D", the third branch hides B and C. With "2" and "C", the fourth branch
        // hides A and D. With "3" and "A", the second branch hides B and D. With "4" and "A", the
        // third branch hides B and C.
        if (Objects.equals(answer, "1") && Objects.equals(str, "B") || Objects.equals(answer, "2") && Objects.equals(str, "A")) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setTextColor(0);
            // A text color of 0 is fully transparent ARGB, so the view keeps its place but shows
            // nothing. Turning off clicks stops the blanked option from being picked.
            TyperTextView typerTextView = (TyperTextView) activity.findViewById(R.id.tv_option_c);
            typerTextView.setClickable(false);
            TyperTextView typerTextView2 = (TyperTextView) activity.findViewById(R.id.tv_option_d);
            typerTextView2.setClickable(false);
        } else if (Objects.equals(answer, "1") && Objects.equals(str, "C") || Objects.equals(answer, "3") && Objects.equals(str, "A")) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setTextColor(0);

            TyperTextView typerTextView22 = (TyperTextView) activity.findViewById(R.id.tv_option_b);
            typerTextView22.setClickable(false);
            TyperTextView typerTextView3 = (TyperTextView) activity.findViewById(R.id.tv_option_d);
            typerTextView3.setClickable(false);
        } else if (Objects.equals(answer, "1") && Objects.equals(str, "D") || Objects.equals(answer, "4") && Objects.equals(str, "A")) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setTextColor(0);

            TyperTextView typerTextView31 = (TyperTextView) activity.findViewById(R.id.tv_option_b);
            typerTextView31.setClickable(false);
            TyperTextView typerTextView32 = (TyperTextView) activity.findViewById(R.id.tv_option_c);
            typerTextView32.setClickable(false);
        } else if (Objects.equals(answer, "2") && Objects.equals(str, "C") || Objects.equals(answer, "3") && Objects.equals(str, "B")) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setTextColor(0);
            TyperTextView typerTextView4 = (TyperTextView) activity.findViewById(R.id.tv_option_a);
            typerTextView4.setClickable(false);
            TyperTextView typerTextView5 = (TyperTextView) activity.findViewById(R.id.tv_option_d);
            typerTextView5.setClickable(false);
        } else if (Objects.equals(answer, "2") && Objects.equals(str, "D") || Objects.equals(answer, "4") && Objects.equals(str, "B")) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setTextColor(0);

            TyperTextView typerTextView6 = (TyperTextView) activity.findViewById(R.id.tv_option_a);
            typerTextView6.setClickable(false);
            TyperTextView typerTextView7 = (TyperTextView) activity.findViewById(R.id.tv_option_c);
            typerTextView7.setClickable(false);
        } else if (Objects.equals(answer, "3") && Objects.equals(str, "D") || Objects.equals(answer, "4") && Objects.equals(str, "C")) {
            ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setTextColor(0);
            ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setTextColor(0);
            TyperTextView typerTextView8 = (TyperTextView) activity.findViewById(R.id.tv_option_a);
            typerTextView8.setClickable(false);
            TyperTextView typerTextView9 = (TyperTextView) activity.findViewById(R.id.tv_option_b);
            typerTextView9.setClickable(false);
        }
        // The icon is hidden whichever branch ran, and also when none matched, for example an
        // answer outside "1" to "4", in which case no option is blanked.
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) activity.findViewById(R.id.iv_fifty);
        appCompatImageView2.setVisibility(View.INVISIBLE);

    }
}
