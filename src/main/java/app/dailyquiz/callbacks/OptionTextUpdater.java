/*
 * Types the four options of the quiz entry at the given index into the option views, each prefixed
 * with its letter, so option 1 becomes "A. " followed by its text. The quiz list is read again
 * from the activity's model for each view. It must be non-null and hold an entry at the index, or
 * requireNonNull or get throws.
 */
package app.dailyquiz.callbacks;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Types the four answer options of the question at {@code index} into the option views.
 */
public final class OptionTextUpdater implements Runnable {
    public final DailyQuizActivity activity;
    /**
     * Zero-based position into the model's quiz list.
     */
    public final int index;

    public OptionTextUpdater(DailyQuizActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * Letters map to getters in order: A to option 1, B to 2, C to 3 and D to 4. The answer
     * strings "1" to "4" checked elsewhere follow the same order.
     */
    @Override
    public final void run() {
        TyperTextView optionA = (TyperTextView) activity.findViewById(R.id.tv_option_a);
        ArrayList<RegularQuiz> quizA = Objects.requireNonNull(activity.model.getQuiz());
        optionA.animateText("A. " + quizA.get(index).getHOption1());

        TyperTextView optionB = (TyperTextView) activity.findViewById(R.id.tv_option_b);
        ArrayList<RegularQuiz> quizB = Objects.requireNonNull(activity.model.getQuiz());
        optionB.animateText("B. " + quizB.get(index).getHOption2());

        TyperTextView optionC = (TyperTextView) activity.findViewById(R.id.tv_option_c);
        ArrayList<RegularQuiz> quizC = Objects.requireNonNull(activity.model.getQuiz());
        optionC.animateText("C. " + quizC.get(index).getHOption3());

        TyperTextView optionD = (TyperTextView) activity.findViewById(R.id.tv_option_d);
        ArrayList<RegularQuiz> quizD = Objects.requireNonNull(activity.model.getQuiz());
        optionD.animateText("D. " + quizD.get(index).getHOption4());
    }
}
