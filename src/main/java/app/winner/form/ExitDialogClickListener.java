/*
 * Builds and shows an exit confirmation each time a click event reaches accept. The dialog is
 * non-cancelable and full-window, uses the shared confirmation layout, and asks whether to exit.
 * Its Yes option goes to ExitYesListener, which closes the dialog and finishes the activity. Its
 * No option goes to NoDismissListener, which only closes the dialog. Each event builds a fresh
 * dialog and adds two more subscriptions to the activity's disposables.
 */
package app.winner.form;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.util.dialog.DialogUtils;
import app.base.RxUtils;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements Consumer {
    /**
     * The activity that owns the dialog, supplies the disposables container and is finished by the
     * Yes option.
     */
    public final WinningActivity activity;

    @Override
    public final void accept(Object obj) {
        WinningActivity winningActivity = activity;
        Unit it = (Unit) obj;
        int i = WinningActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(winningActivity, "this$0");
        Dialog dialog = new Dialog(winningActivity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.popup_conformation);
        // Back presses and outside touches cannot dismiss it, so only the two options close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = 17;
        DialogUtils.setLayout(window, layoutParams, dialog, -1, -1);
        window.addFlags(67108864);
        ((AppCompatTextView) dialog.findViewById(R.id.tv_message_conformation)).setText("Do you want to exit?");
        AppCompatTextView optionYes = (AppCompatTextView) dialog.findViewById(R.id.tv_option_yes);
        Intrinsics.checkNotNullExpressionValue(optionYes, "dialog.tv_option_yes");
        // Errors in the click stream go to RxJava's missing-error handler instead of being handled
        // here.
        Disposable yesDisposable = RxUtils.throttleClicks(optionYes).subscribe(new ExitYesListener(dialog, winningActivity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(yesDisposable, "dialog.tv_option_yes.throttleClicks().subscribe {\n            dialog.cancel()\n            finish()\n        }");
        // The activity's disposables now hold this subscription; nothing here disposes it when the
        // dialog closes.
        RxUtils.addTo(yesDisposable, winningActivity.disposables);
        AppCompatTextView optionNo = (AppCompatTextView) dialog.findViewById(R.id.tv_option_no);
        Intrinsics.checkNotNullExpressionValue(optionNo, "dialog.tv_option_no");
        Disposable noDisposable = RxUtils.throttleClicks(optionNo).subscribe(new NoDismissListener(dialog), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(noDisposable, "dialog.tv_option_no.throttleClicks().subscribe {\n            dialog.cancel()\n        }");
        RxUtils.addTo(noDisposable, winningActivity.disposables);
        // The dialog is shown only after both options are wired, so no visible option lacks a
        // subscriber.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        dialogWindow.setFlags(1024, 1024);
    }

    public ExitDialogClickListener(WinningActivity activity) {
        this.activity = activity;
    }
}
