/*
 * Fills the winner popup once the coupon document is read. The dailyCode field is split on single
 * spaces, and its first two tokens become the coupon label and the code shown in the message. The
 * message is in Hindi or English according to the language preference, after which the OK button
 * is shown. The document's appVersion is then stored as an int under KEY_VERSION_CODE.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.SharedPrefs;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.calreza.kbcplayalong.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Shows the winner's coupon code read from the "winner/coupon" document.
 */
public final class WinnerCouponListener implements OnSuccessListener<DocumentSnapshot> {
    public final Dialog dialog;

    public WinnerCouponListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(DocumentSnapshot document) {
        // Firestore returns null data for a missing document, and requireNonNull then throws.
        Map<String, Object> data = Objects.requireNonNull(document.getData());
        // A value such as "Gift XY12" splits into ["Gift", "XY12"]; the label is token 0 and the
        // code is token 1. A value with no space yields one token, so get(1) throws. A missing
        // field becomes the text "null".
        List<String> textArray = StringsKt.split(String.valueOf(data.get("dailyCode")), new String[]{" "}, false, 0);

        TextView messageView;
        String message;
        if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
            messageView = (AppCompatTextView) dialog.findViewById(R.id.fake_view);
            message = "\u092c\u0927\u093e\u0908 \u0939\u094b! \u0906\u092a \u0935\u093f\u091c\u0947\u0924\u093e \u0939\u094b!\n \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u093e "
                    + textArray.get(0) + " Code \u0939\u0948\n";
        } else {
            messageView = (AppCompatTextView) dialog.findViewById(R.id.fake_view);
            message = "Congratulations! You are winner\n your " + textArray.get(0) + " Code is\n";
        }
        // The code itself (token 1) is appended on its own line after the language-specific text.
        messageView.setText(message + textArray.get(1));
        ((AppCompatTextView) dialog.findViewById(R.id.tv_ok)).setText("OK");
        ((AppCompatTextView) dialog.findViewById(R.id.tv_ok)).setVisibility(View.VISIBLE);
        Map<String, Object> versionData = Objects.requireNonNull(document.getData());
        // appVersion must be an integer in text form, so "12" stores 12; anything else makes
        // parseInt throw NumberFormatException.
        SharedPrefs.putInt("KEY_VERSION_CODE", Integer.parseInt(String.valueOf(versionData.get("appVersion"))));
    }
}
