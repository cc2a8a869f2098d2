/*
 * Each option view gets the matching option of one quiz entry. activity.model is read when the
 * runnable runs, not when it is built, so the entry comes from whatever model the activity holds
 * at that moment. An unset model throws an uninitialized-property exception.
 */
package app.dailyquiz.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import java.util.ArrayList;

// Types out the four answer options of the question at the given index.
public final class ShowOptionsRunnable implements Runnable {

    @Override
    public final void run() {
        final DailyQuizActivity activity = this.activity;
        // index must be a valid position in the quiz list; otherwise the first get throws and no
        // option is typed.
        final int index2 = this.index;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        final TyperTextView tv_option_a = (TyperTextView)activity.findViewById(R.id.tv_option_a);
        final QuizData model = activity.model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        final ArrayList access = model.getQuiz();
        // Each option gets its letter prefix; for example, an option1 of Delhi shows as A. Delhi,
        // and options 2 to 4 map to B to D in the same way.
        tv_option_a.animateText("A. " + ((RegularQuiz)access.get(index2)).getEOption1());

        final TyperTextView tv_option_b = (TyperTextView)activity.findViewById(R.id.tv_option_b);
        final QuizData model2 = activity.model;
        if (model2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        final ArrayList access2 = model2.getQuiz();
        tv_option_b.animateText("B. " + ((RegularQuiz)access2.get(index2)).getEOption2());

        final TyperTextView tv_option_c = (TyperTextView)activity.findViewById(R.id.tv_option_c);
        final QuizData model3 = activity.model;
        if (model3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        final ArrayList access3 = model3.getQuiz();
        tv_option_c.animateText("C. " + ((RegularQuiz)access3.get(index2)).getEOption3());

        final TyperTextView tv_option_d = (TyperTextView)activity.findViewById(R.id.tv_option_d);
        final QuizData model4 = activity.model;
        if (model4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        final ArrayList access4 = model4.getQuiz();
        tv_option_d.animateText("D. " + ((RegularQuiz)access4.get(index2)).getEOption4());
    }


    public final DailyQuizActivity activity;

    /**
     * Position in the quiz list, fixed for the lifetime of this runnable.
     */
    public final int index;

    public ShowOptionsRunnable(final DailyQuizActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }
}
