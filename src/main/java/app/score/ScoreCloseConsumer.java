package app.score;

import com.calreza.kbcplayalong.ui.score.YourScoreActivity;

import e.c.l.b_2;

/**
 * Finishes the score screen on each emitted event; the emitted value itself is not used.
 */
public final class ScoreCloseConsumer implements b_2 {
    public final YourScoreActivity activity;


    @Override
    public final void a(final Object value) {
        final YourScoreActivity activity = this.activity;
        activity.finish();
    }

    public ScoreCloseConsumer(final YourScoreActivity activity) {
        this.activity = activity;
    }

}
