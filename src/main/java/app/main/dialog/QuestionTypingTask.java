/*
 * Types the HQuestion text of the quiz entry at the given index into tv_question with the typer
 * animation, adding a question mark when the text does not already end with one.
 */
package app.main.dialog;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import java.util.Objects;

public final class QuestionTypingTask implements Runnable {
    public final MainActivity activity;
    public final int index;

    @Override
    public final void run() {
        // Takes the final character with substring(length - 1); a text not ending in "?" gets one
        // appended, and an empty text gives substring(-1), which throws
        // StringIndexOutOfBoundsException.
        String lastDigit = activity.model.getQuiz().get(index).getHQuestion()
                .substring(activity.model.getQuiz().get(index).getHQuestion().length() - 1);
        // The question is always shown ending with a question mark
        if (Objects.equals(lastDigit, "?")) {
            ((TyperTextView) activity.findViewById(R.id.tv_question))
                    .animateText(activity.model.getQuiz().get(index).getHQuestion());
        } else {
            ((TyperTextView) activity.findViewById(R.id.tv_question))
                    .animateText(activity.model.getQuiz().get(index).getHQuestion() + "?");
        }
    }

    public QuestionTypingTask(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
