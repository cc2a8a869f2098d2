/*
 * Closes the privacy policy activity when the observed event arrives, ignoring the event's value.
 */
package app.privacy;

import com.calreza.kbcplayalong.ui.privacy.PrivacyPolicy;

import io.reactivex.functions.Consumer;

public final class PrivacyCloseConsumer implements Consumer {

    public final PrivacyPolicy activity;


    @Override
    public final void accept(final Object value) {
        final PrivacyPolicy activity = this.activity;
        activity.finish();
    }

    public PrivacyCloseConsumer(final PrivacyPolicy activity) {
        this.activity = activity;
    }

}
