/*
 * Click consumer that shows the winner info popup over the dashboard. It builds a full-screen,
 * translucent, centered dialog from popup_winner_info and subscribes CloseDialogAction to the OK
 * text and ShareAppAction to the share icon. Both subscriptions are added to the activity's
 * disposables. Because the dialog is cancelable, the back key also closes it.
 */
package app.dashboard.dialog;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import app.common.util.dialog.DialogUtils;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.RxUtils;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class WinnerInfoDialog implements Consumer<Unit> {
    public final DashboardActivity activity;

    public WinnerInfoDialog(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void accept(Unit unit) {
        DashboardActivity dashboardActivity = this.activity;
        int i = DashboardActivity.INITIAL_VALUE;
        Dialog dialog = new Dialog(dashboardActivity, android.R.style.Theme_Translucent_NoTitleBar);
        // Feature 1 is FEATURE_NO_TITLE and has to be requested before setContentView, or the
        // window throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.popup_winner_info);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        DialogUtils.setLayout(window, attributes, dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.addFlags(67108864);
        AppCompatTextView appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.tv_ok);
        RxUtils.addTo(RxUtils.throttleClicks(appCompatTextView).subscribe(new CloseDialogAction(dialog)), dashboardActivity.disposables);
        AppCompatImageView appCompatImageView = (AppCompatImageView) dialog.findViewById(R.id.iv_share);
        RxUtils.addTo(RxUtils.throttleClicks(appCompatImageView).subscribe(new ShareAppAction(dashboardActivity)), dashboardActivity.disposables);
        dialog.show();
        Window window2 = dialog.getWindow();
        // setFlags(1024, 1024) turns on FLAG_FULLSCREEN through its mask, the same effect the quiz
        // popups get from addFlags(1024).
        window2.setFlags(1024, 1024);
    }
}
