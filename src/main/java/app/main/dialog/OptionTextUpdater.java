/*
 * Runnable that types the four answer options of one quiz question into the option views with an
 * animation. Each option is labelled "A. " to "D. " in front of its text.
 */
package app.main.dialog;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;


// Types the four answer options of the question at the given position
public final class OptionTextUpdater implements Runnable {
    public final MainActivity activity;
    /**
     * Index into the activity's quiz list, fixed when the runnable is built.
     */
    public final int position;

    public OptionTextUpdater(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // The quiz list is looked up again for each option. If the index is outside the list, the
        // first lookup throws before any text is typed. The options getEOption1 to getEOption4 go
        // to views A to D in that order.
        int position = this.position;
        ((TyperTextView) activity.findViewById(R.id.tv_option_a)).animateText("A. " + activity.model.getQuiz().get(position).getEOption1());
        ((TyperTextView) activity.findViewById(R.id.tv_option_b)).animateText("B. " + activity.model.getQuiz().get(position).getEOption2());
        ((TyperTextView) activity.findViewById(R.id.tv_option_c)).animateText("C. " + activity.model.getQuiz().get(position).getEOption3());
        ((TyperTextView) activity.findViewById(R.id.tv_option_d)).animateText("D. " + activity.model.getQuiz().get(position).getEOption4());
    }
}
