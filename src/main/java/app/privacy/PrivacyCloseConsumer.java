package app.privacy;

import com.calreza.kbcplayalong.ui.privacy.PrivacyPolicy;

import e.c.l.b_2;

/**
 * Closes the privacy policy screen on each emitted event; the emitted value is not used.
 */
public final class PrivacyCloseConsumer implements b_2 {

    public final PrivacyPolicy activity;


    @Override
    public final void a(final Object value) {
        final PrivacyPolicy activity = this.activity;
        activity.finish();
    }

    public PrivacyCloseConsumer(final PrivacyPolicy activity) {
        this.activity = activity;
    }

}
