/*
 * Runs when a document is fetched. It splits the document's "code" field at spaces and shows the
 * first two pieces in the dialog's fake_view text, in Hindi or English depending on
 * KEY_LANGUAGE_HINDI. It then shows tv_ok and stores the document's integer "appVersion" under
 * KEY_VERSION_CODE.
 */
package app.main.dialog;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.calreza.kbcplayalong.R;

import java.util.List;
import java.util.Map;

import app.base.SharedPrefs;
import kotlin.text.StringsKt;

// Shows the winner code from the fetched document and stores the app version
public final class WinnerDialogUpdater implements OnSuccessListener<DocumentSnapshot> {
    public final Dialog dialog;

    public WinnerDialogUpdater(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(DocumentSnapshot snapshot) {
        Dialog dialog = this.dialog;
        // getData() returns null for a document that does not exist, so the next line would throw.
        Map<String, Object> data = snapshot.getData();
        // For example, "AB CD" gives "AB" then "CD". A code with no space leaves one piece, and
        // reading the second piece throws.
        List<String> parts = StringsKt.split(String.valueOf(data.get("code")), new String[]{" "}, false, 0);
        if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
            ((AppCompatTextView) dialog.findViewById(R.id.fake_view)).setText("बधाई हो! आप विजेता हो!\n तुम्हारा " + parts.get(0) + " Code है\n" + parts.get(1));
        } else {
            ((AppCompatTextView) dialog.findViewById(R.id.fake_view)).setText("Congratulations! You are winner\n your " + parts.get(0) + " Code is\n" + parts.get(1));
        }
        ((AppCompatTextView) dialog.findViewById(R.id.tv_ok)).setVisibility(0);

        Map<String, Object> data2 = snapshot.getData();
        // parseInt throws on a value that is not an integer. The text and the ok button are
        // already shown by then.
        SharedPrefs.putInt("KEY_VERSION_CODE", Integer.parseInt(String.valueOf(data2.get("appVersion"))));
    }
}
