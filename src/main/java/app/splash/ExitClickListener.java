/*
 * On a click, cancels the given dialog and then calls finishAffinity on the splash activity. That
 * finishes the splash activity together with the activities below it in its task that share its
 * affinity.
 */
package app.splash;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.splash.SplashActivity;

import io.reactivex.functions.Consumer;

final public class ExitClickListener implements Consumer {
    public final Dialog dialog;
    public final
    SplashActivity activity;

    @Override
    public final void accept(final Object value) {
        final Dialog dialog = this.dialog;
        final SplashActivity activity = this.activity;
        dialog.cancel();
        activity.finishAffinity();
    }

    public ExitClickListener(final Dialog dialog, final SplashActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

}
