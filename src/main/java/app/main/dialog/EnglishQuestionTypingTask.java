/*
 * Types the EQuestion text of the quiz entry at the given index into tv_question with the typer
 * animation, adding a question mark when the text does not already end with one.
 */
package app.main.dialog;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import java.util.Objects;

public final class EnglishQuestionTypingTask implements Runnable {
    public final MainActivity activity;
    public final int index;

    @Override
    public final void run() {
        // Takes the final character with substring(length - 1); "Capital of India" is shown as
        // "Capital of India?", and an empty text gives substring(-1), which throws
        // StringIndexOutOfBoundsException.
        String lastDigit = activity.model.getQuiz().get(index).getEQuestion()
                .substring(activity.model.getQuiz().get(index).getEQuestion().length() - 1);
        // The question is always shown ending with a question mark
        if (Objects.equals(lastDigit, "?")) {
            ((TyperTextView) activity.findViewById(R.id.tv_question))
                    .animateText(activity.model.getQuiz().get(index).getEQuestion());
        } else {
            ((TyperTextView) activity.findViewById(R.id.tv_question))
                    .animateText(activity.model.getQuiz().get(index).getEQuestion() + "?");
        }
    }

    public EnglishQuestionTypingTask(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
