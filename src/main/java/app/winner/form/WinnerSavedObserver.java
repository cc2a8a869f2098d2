/*
 * Reacts to each value of the view model's toggle LiveData, which the submit handler observes with
 * the activity as lifecycle owner. Both outcomes hide the progress spinner. A true value builds a
 * non-cancelable popup from the same confirmation layout as the exit dialog. The popup shows one
 * Ok option, which leads to WinnerYesListener and the end of the form. A false value leaves the
 * form open with its field values for another submit.
 */
package app.winner.form;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.common.util.dialog.DialogUtils;
import app.base.RxUtils;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the save result. A true value shows the confirmation popup; false hides the spinner and
 * asks for a retry.
 */
public final class WinnerSavedObserver implements Observer {
    /**
     * The activity that hosts the spinner and popup and is finished from the Ok option.
     */
    public final WinningActivity activity;

    @Override
    public final void onChanged(Object obj) {
        WinningActivity winningActivity = activity;
        Boolean toggled = (Boolean) obj;
        int i = WinningActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(winningActivity, "this$0");
        // The if below unboxes this value, so a null fails here first with a named message.
        Intrinsics.checkNotNullExpressionValue(toggled, "isSaved");
        if (toggled) {
            ProgressBar progressBar = (ProgressBar) winningActivity.findViewById(R.id.progress_winner);
            // 8 is View.GONE. This hides the spinner the submit handler showed.
            progressBar.setVisibility(8);
            Dialog dialog = new Dialog(winningActivity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.popup_conformation);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = 17;
            DialogUtils.setLayout(window, layoutParams, dialog, -1, -1);
            AppCompatTextView dialogWinnerText;
            String message;
            window.addFlags(67108864);
            // The preference chooses only the message text; the Ok label is the same either way.
            if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
                dialogWinnerText = (AppCompatTextView) dialog.findViewById(R.id.tv_message_conformation);
                message="बधाई हो! विजेता\n" + " हमें आपका details मिल गया है और यदि आप भाग्यशाली विजेता होंगे तो आपको Paytm वॉलेट में पुरस्कार मिलेगा";
            } else {
                dialogWinnerText = (AppCompatTextView) dialog.findViewById(R.id.tv_message_conformation);
                message = "Congratulations! Winner\nWe get your details and if you will be lucky winner you will get prize in Paytm wallet";
            }
            dialogWinnerText.setText(message);
            AppCompatTextView optionNo = (AppCompatTextView) dialog.findViewById(R.id.tv_option_no);
            // With No hidden and the popup not cancelable, Ok is the only way to close it.
            optionNo.setVisibility(8);
            ((AppCompatTextView) dialog.findViewById(R.id.tv_option_yes)).setText("Ok");
            AppCompatTextView optionYes = (AppCompatTextView) dialog.findViewById(R.id.tv_option_yes);
            Intrinsics.checkNotNullExpressionValue(optionYes, "dialog.tv_option_yes");
            // Ok goes to WinnerYesListener, and its subscription joins the activity's disposables
            // the same way the exit dialog's do.
            Disposable disposable = RxUtils.throttleClicks(optionYes).subscribe(new WinnerYesListener(dialog, winningActivity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Intrinsics.checkNotNullExpressionValue(disposable, "dialog.tv_option_yes.throttleClicks().subscribe {\n            dialog.cancel()\n            finish()\n        }");
            RxUtils.addTo(disposable, winningActivity.disposables);
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            Intrinsics.checkNotNull(dialogWindow);
            dialogWindow.setFlags(1024, 1024);
        } else {
            ((ProgressBar) winningActivity.findViewById(R.id.progress_winner)).setVisibility(View.GONE);
            Toast.makeText(winningActivity, "Could not send your details, please retry", Toast.LENGTH_SHORT).show();
        }
    }

    public WinnerSavedObserver(WinningActivity activity) {
        this.activity = activity;
    }
}
