/*
 * Opens a full-screen popup that cannot be cancelled and shows an audience-poll image chosen from
 * the current question's answer. It first requests an interstitial ad, then builds the dialog from
 * its layout, picks one of four drawables by the answer text and loads it into the image view
 * through Glide. Throttled clicks on the OK button cancel the dialog. That subscription is kept in
 * the activity's disposables, and the activity's answer lock is set before the dialog appears.
 */
package app.main.dialog;

import com.bumptech.glide.RequestManager;
import io.reactivex.disposables.Disposable;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import app.common.util.dialog.DialogUtils;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.InterstitialAdManager;
import app.base.RxUtils;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

final public class AudiencePollDialog implements Consumer {

    public final MainActivity activity;


    @Override
    public final void accept(final Object value) {
        final MainActivity activity = this.activity;
        // The no-op listener chains nothing to the ad's dismissal, so the popup is built as soon
        // as this call returns.
        InterstitialAdManager.getInstance().showAd(activity, NoOpCallback.INSTANCE);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.popup_audience_pole);
        // With cancellation off, the OK button is the only way this code closes the popup.
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.addFlags(67108864);
        attributes.gravity = 17;
        DialogUtils.setLayout(window, attributes, dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        final RequestManager imageLoader = Glide.with(activity);
        // The stored index must be a valid position in the quiz list, or get throws.
        final String answer = activity.model.getQuiz().get(SharedPrefs.getInt("KEY_CURRENT_QUESTION")).getAnswer();
        Drawable drawable = null;
        Label_0294: {
            if (answer != null) {
                // Each case matches the hash of one single-character string and then checks
                // equals, so another string with the same hash falls through to the default. "1"
                // maps to poll A, "2" to B, "3" to C and "4" to D.
                switch (answer.hashCode()) {
                    case 49: {
                        if (answer.equals("1")) {
                            drawable = ContextCompat.getDrawable(activity, R.drawable.image_poll_a);
                            break Label_0294;
                        }
                        break;
                    }
                    case 50: {
                        if (answer.equals("2")) {
                            drawable = ContextCompat.getDrawable(activity, R.drawable.image_poll_b);
                            break Label_0294;
                        }
                        break;
                    }
                    case 51: {
                        if (answer.equals("3")) {
                            drawable = ContextCompat.getDrawable(activity, R.drawable.image_poll_c);
                            break Label_0294;
                        }
                        break;
                    }
                    case 52: {
                        if (answer.equals("4")) {
                            drawable = ContextCompat.getDrawable(activity, R.drawable.image_poll_d);
                            break Label_0294;
                        }
                        break;
                    }
                }
            }
            // Reached when the answer is null or is not one of "1" to "4", so an answer such as
            // "5" shows poll A, the same image as "1".
            drawable = ContextCompat.getDrawable(activity, R.drawable.image_poll_a);
        }
        imageLoader.load(drawable).into((AppCompatImageView) dialog.findViewById(R.id.iv_people_pole));
        final AppCompatTextView appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.tv_ok);
        final Disposable subscription = RxUtils.throttleClicks(appCompatTextView).subscribe(new DialogCancelListener(dialog));
        // Adding it to the activity's disposables lets the click subscription be disposed together
        // with the activity's other subscriptions.
        RxUtils.addTo(subscription, activity.disposables);
        activity.isAnswerLocked = true;
        dialog.show();
        final Window window2 = dialog.getWindow();
        window2.setFlags(1024, 1024);
    }

    public AudiencePollDialog(final MainActivity activity) {
        this.activity = activity;
    }

}
