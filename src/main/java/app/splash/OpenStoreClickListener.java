/*
 * On a click, opens the app's Play Store listing through a VIEW intent and closes the dialog.
 */
package app.splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.calreza.kbcplayalong.ui.splash.SplashActivity;

import io.reactivex.functions.Consumer;

final  public class OpenStoreClickListener implements Consumer {

    public final SplashActivity activity;
    public final Dialog dialog;

    @Override
    public final void accept(final Object value) {
        final SplashActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        // The dialog is cancelled on both paths. If startActivity throws, for example because no
        // app can handle the link, the stack trace is printed and the dialog still closes.
        try {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calreza.kbcplayalong"));
            activity.startActivity(intent);
            dialog.cancel();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            dialog.cancel();
        }
    }

    public OpenStoreClickListener(final SplashActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


}
