/*
 * Starts the view model's countdown and makes the four answer options and the four lifeline icons
 * clickable again, undoing the option lock that AnswerCheckTask applies before it checks an
 * answer.
 */
package app.main.dialog;

import androidx.appcompat.widget.AppCompatImageView;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

public final class EnableOptionsTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        // setTimerRunning(true) posts the tick task and resets the countdown to 41, so the first
        // published value is 40.
        activity.getViewModel().setTimerRunning(true);
        ((TyperTextView) activity.findViewById(R.id.tv_option_a)).setClickable(true);
        ((TyperTextView) activity.findViewById(R.id.tv_option_b)).setClickable(true);
        ((TyperTextView) activity.findViewById(R.id.tv_option_c)).setClickable(true);
        ((TyperTextView) activity.findViewById(R.id.tv_option_d)).setClickable(true);
        ((AppCompatImageView) activity.findViewById(R.id.iv_audience)).setClickable(true);
        ((AppCompatImageView) activity.findViewById(R.id.iv_call)).setClickable(true);
        ((AppCompatImageView) activity.findViewById(R.id.iv_fifty)).setClickable(true);
        ((AppCompatImageView) activity.findViewById(R.id.iv_flip)).setClickable(true);
    }

    public EnableOptionsTask(MainActivity activity) {
        this.activity = activity;
    }
}
