/*
 * When run, it puts the daily quiz into its answering state. The view model's timer is marked
 * running, and the four answer views and the audience, call, fifty-fifty and flip lifeline icons
 * are made clickable. Only clickability changes, so views that were hidden or given transparent
 * text elsewhere stay that way.
 */
package app.dailyquiz.callbacks;

import androidx.appcompat.widget.AppCompatImageView;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

/**
 * Starts the timer and enables the answer options and lifelines
 */
public final class EnableOptionsRunnable implements java.lang.Runnable {

    /**
     * The associated activity instance.
     */
    private final DailyQuizActivity activity;

    public EnableOptionsRunnable(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DailyQuizActivity activity = this.activity;
        int initialIndex = DailyQuizActivity.INITIAL_INDEX;

        // The timer flag and the view changes happen in the same run, so timing and answering
        // start together.
        activity.getViewModel().setTimerRunning(true);
        TyperTextView textView = (TyperTextView) activity.findViewById(R.id.tv_option_a);
        textView.setClickable(true);
        TyperTextView textView2 = (TyperTextView) activity.findViewById(R.id.tv_option_b);
        textView2.setClickable(true);
        TyperTextView textView3 = (TyperTextView) activity.findViewById(R.id.tv_option_c);
        textView3.setClickable(true);
        TyperTextView textView4 = (TyperTextView) activity.findViewById(R.id.tv_option_d);
        textView4.setClickable(true);
        ((AppCompatImageView) activity.findViewById(R.id.iv_audience)).setClickable(true);
        AppCompatImageView appCompatImageView = (AppCompatImageView) activity.findViewById(R.id.iv_call);
        appCompatImageView.setClickable(true);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) activity.findViewById(R.id.iv_fifty);
        appCompatImageView2.setClickable(true);

        AppCompatImageView view = (AppCompatImageView) activity.findViewById(R.id.iv_flip);
        view.setClickable(true);
    }
}
