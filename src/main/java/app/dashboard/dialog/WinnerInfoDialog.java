package app.dashboard.dialog;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.RxUtils;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

/**
 * Builds and shows the winner info popup full screen. OK closes it, and the share icon opens the
 * share chooser on top of it.
 */
public final class WinnerInfoDialog implements e.c.l.b_2 {
    public final DashboardActivity activity;

    public WinnerInfoDialog(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void a(Object obj) {
        DashboardActivity dashboardActivity = this.activity;
        g.k unit = (g.k) obj;
        int i = DashboardActivity.INITIAL_VALUE;
        g.o.b.f_2.e(dashboardActivity, "this$0");
        Dialog dialog = new Dialog(dashboardActivity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.popup_winner_info);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        g.o.b.f_2.c(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity 17 is Gravity.CENTER, and flag 67108864 below is FLAG_TRANSLUCENT_STATUS.
        attributes.gravity = 17;
        b.c.a.a.a_2.A(window, attributes, dialog, -1, -1);
        window.addFlags(67108864);
        AppCompatTextView appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.tv_ok);
        g.o.b.f_2.d(appCompatTextView, "dialog.tv_ok");
        // OK and share subscriptions are registered in the activity's disposables, not tied to
        // this dialog.
        RxUtils.addDisposable(RxUtils.throttleClicks(appCompatTextView).a(new CloseDialogAction(dialog), e.c.m.b.a_2.d, e.c.m.b.a_2.b_4, e.c.m.b.a_2.c), dashboardActivity.disposables);
        AppCompatImageView appCompatImageView = (AppCompatImageView) dialog.findViewById(R.id.iv_share);
        g.o.b.f_2.d(appCompatImageView, "dialog.iv_share");
        RxUtils.addDisposable(RxUtils.throttleClicks(appCompatImageView).a(new ShareAppAction(dashboardActivity), e.c.m.b.a_2.d, e.c.m.b.a_2.b_4, e.c.m.b.a_2.c), dashboardActivity.disposables);
        dialog.show();
        Window window2 = dialog.getWindow();
        g.o.b.f_2.c(window2);
        // setFlags with the same mask and value turns on FLAG_FULLSCREEN (1024) after show(), like
        // addFlags in the quiz dialogs.
        window2.setFlags(1024, 1024);
    }
}
