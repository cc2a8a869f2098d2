/*
 * Shows the English text of the question at a fixed index in the question view with a typing
 * animation. It takes the last character of the question text. If that character is "?", the text
 * is animated unchanged; otherwise "?" is added first.
 */
package app.dailyquiz.callbacks;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Types the English question text, appending "?" when it does not end with one
 */
public final class ShowEnglishQuestionRunnable implements java.lang.Runnable {
    /**
     * The associated activity instance.
     */
    private final DailyQuizActivity activity;
    private final int index;

    public ShowEnglishQuestionRunnable(DailyQuizActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        DailyQuizActivity activity = this.activity;
        int index = this.index;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        QuizData model = activity.model;
        TyperTextView typerTextView;
        String questionText;

        ArrayList<RegularQuiz> quiz = model.getQuiz();
        // The index is captured at construction, but the list is read only when this runs, so the
        // list must still hold that index then.
        String eQuestion = quiz.get(index).getEQuestion();
        QuizData model2 = activity.model;
        ArrayList<RegularQuiz> quiz2 = model2.getQuiz();
        String eQuestion2 = quiz2.get(index).getEQuestion();
        // substring(length - 1) gives the last character: "Who won?" has length 8, so substring(7)
        // is "?". An empty question gives substring(-1), which throws.
        String substring = eQuestion.substring(eQuestion2.length() - 1);
        if (Objects.equals(substring, "?")) {
            typerTextView = (TyperTextView) activity.findViewById(R.id.tv_question);
            QuizData model3 = activity.model;
            ArrayList<RegularQuiz> quiz3 = model3.getQuiz();
            questionText = quiz3.get(index).getEQuestion();
        } else {
            TyperTextView typerTextView2 = (TyperTextView) activity.findViewById(R.id.tv_question);
            QuizData model4 = activity.model;
            ArrayList<RegularQuiz> quiz4 = model4.getQuiz();
            questionText = quiz4.get(index).getEQuestion() + "?";
            typerTextView = typerTextView2;
        }
        typerTextView.animateText(questionText);
    }
}
