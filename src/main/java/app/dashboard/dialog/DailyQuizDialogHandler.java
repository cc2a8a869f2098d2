/*
 * Handles a tap on the daily quiz entry by showing one of two full-screen popups, both built from
 * the popup_daily_quiz_condition layout. With no network it shows only a toast. When today's
 * stored play date, the current hour and the coin balance allow a game, the popup asks for
 * confirmation: Start hands off to DailyQuizFetcher and the other button goes to
 * CancelDialogListener. Otherwise the popup states the rules and the user's coins and offers only
 * OK. Every click subscription is added to the activity's disposables.
 */
package app.dashboard.dialog;

import java.util.Objects;
import kotlin.Unit;
import io.reactivex.functions.Consumer;
import app.common.util.dialog.DialogUtils;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.AppUtils;
import app.base.RxUtils;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class DailyQuizDialogHandler implements Consumer<Unit> {
    public final DashboardActivity activity;

    public DailyQuizDialogHandler(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void accept(Unit unit) {
        DashboardActivity dashboardActivity = this.activity;
        int i = DashboardActivity.INITIAL_VALUE;
        // Checked before any dialog is built, so a tap while offline only produces the toast at
        // the end.
        if (AppUtils.isNetworkAvailable(dashboardActivity)) {
            // The quiz can be played once a day, from 11:00 to 23:00, with at least 200 coins
            if (!Objects.equals(SharedPrefs.getString("LAST_QUIZ_PLAY_DATE"), AppUtils.currentDate()) && Integer.parseInt(AppUtils.currentHour()) < 23 && Integer.parseInt(AppUtils.currentHour()) >= 11 && SharedPrefs.getInt("TOTAL_USER_COIN") >= 200) {
                // Example: a stored LAST_QUIZ_PLAY_DATE equal to today, an hour of 23 (fails <
                // 23), an hour of 10 (fails >= 11) or a balance of 199 coins each skip this branch
                // and lead to the rules popup; at hour 22 with 200 coins and an older stored date,
                // this branch runs.
                Dialog dialog = new Dialog(dashboardActivity, android.R.style.Theme_Translucent_NoTitleBar);
                // Feature 1 is FEATURE_NO_TITLE, and it has to be requested before setContentView,
                // or the window throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.popup_daily_quiz_condition);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 17 is Gravity.CENTER, the sum of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
                attributes.gravity = 17;
                DialogUtils.setLayout(window, attributes, dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // 67108864 is FLAG_TRANSLUCENT_STATUS, so the popup is drawn under the status bar.
                window.addFlags(67108864);
                if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
                    ((AppCompatTextView) dialog.findViewById(R.id.tv_error_message)).setText("यदि आप quiz शुरू करने के बाद छोड़ देते हैं, तो आप आज के लिए quiz को फिर से शुरू नहीं कर पाएंगे, क्या आप इस quiz को खेलना चाहते हैं?");
                } else {
                    ((AppCompatTextView) dialog.findViewById(R.id.tv_error_message)).setText("If you leave quiz after started, you will not able to restart quiz for today, Do you Sure to Play this quiz?");
                }
                ((AppCompatTextView) dialog.findViewById(R.id.tv_coin)).setVisibility(8);
                ((AppCompatTextView) dialog.findViewById(R.id.tv_option_yes_error)).setText("Start");
                ((AppCompatTextView) dialog.findViewById(R.id.tv_option_no_error)).setText("Cancle");
                // The same dialog goes to DailyQuizFetcher, which passes it to the result
                // observers so that QuizErrorObserver can cancel it on failure.
                AppCompatTextView appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.tv_option_yes_error);
                RxUtils.addTo(RxUtils.throttleClicks(appCompatTextView).subscribe(new DailyQuizFetcher(dashboardActivity, dialog)), dashboardActivity.disposables);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) dialog.findViewById(R.id.tv_option_no_error);
                RxUtils.addTo(RxUtils.throttleClicks(appCompatTextView2).subscribe(new CancelDialogListener(dialog)), dashboardActivity.disposables);
                dialog.show();
                Window window2 = dialog.getWindow();
                // 1024 is FLAG_FULLSCREEN, which hides the status bar while the popup is shown.
                window2.addFlags(1024);
                return;
            }
            // Rules popup, reached when any one of the four conditions fails.
            Dialog dialog2 = new Dialog(dashboardActivity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.popup_daily_quiz_condition);
            dialog2.setCancelable(true);
            Window window3 = dialog2.getWindow();
            WindowManager.LayoutParams attributes2 = window3.getAttributes();
            attributes2.gravity = 17;
            DialogUtils.setLayout(window3, attributes2, dialog2, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window3.addFlags(67108864);
            if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
                ((AppCompatTextView) dialog2.findViewById(R.id.tv_error_message)).setText("आप इस Quiz को दिन में केवल एक बार सुबह 11 बजे से रात 11 बजे के बीच न्यूनतम 200 Ultimate Quiz coins के साथ खेल सकते हैं");
            } else {
                ((AppCompatTextView) dialog2.findViewById(R.id.tv_error_message)).setText("You can play this Quiz only one time in a day between 11 AM to 11 PM with minimum 200 coins in Ultimate Quiz");
            }
            // A zero balance is shown padded as "Your Coins : 00"; any other value, for example
            // 150, is shown as "Your Coins : 150".
            if (SharedPrefs.getInt("TOTAL_USER_COIN") == 0) {
                ((AppCompatTextView) dialog2.findViewById(R.id.tv_coin)).setText("Your Coins : 00");
            } else {
                ((AppCompatTextView) dialog2.findViewById(R.id.tv_coin)).setText("Your Coins : " + SharedPrefs.getInt("TOTAL_USER_COIN"));
            }
            ((AppCompatTextView) dialog2.findViewById(R.id.tv_option_no_error)).setVisibility(8);
            ((AppCompatTextView) dialog2.findViewById(R.id.tv_option_yes_error)).setText("OK");
            // The no button is hidden (visibility 8 is View.GONE), so OK and the back key, enabled
            // by setCancelable(true), are the ways out.
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) dialog2.findViewById(R.id.tv_option_yes_error);
            RxUtils.addTo(RxUtils.throttleClicks(appCompatTextView3).subscribe(new DismissDialogCallback(dialog2)), dashboardActivity.disposables);
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) dialog2.findViewById(R.id.tv_option_no_error);
            RxUtils.addTo(RxUtils.throttleClicks(appCompatTextView4).subscribe(new DismissDialogAction(dialog2)), dashboardActivity.disposables);
            dialog2.show();
            Window window4 = dialog2.getWindow();
            window4.addFlags(1024);
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(dashboardActivity, "Check internet connection", 0).show();
    }
}
