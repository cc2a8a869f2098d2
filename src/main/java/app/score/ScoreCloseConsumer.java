/*
 * Closes the score activity when the observed event arrives, ignoring the event's value.
 */
package app.score;

import com.calreza.kbcplayalong.ui.score.YourScoreActivity;

import io.reactivex.functions.Consumer;

public final class ScoreCloseConsumer implements Consumer {
    public final YourScoreActivity activity;


    @Override
    public final void accept(final Object value) {
        final YourScoreActivity activity = this.activity;
        activity.finish();
    }

    public ScoreCloseConsumer(final YourScoreActivity activity) {
        this.activity = activity;
    }

}
