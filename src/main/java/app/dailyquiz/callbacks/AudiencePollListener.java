/*
 * Handles a click on the audience lifeline by opening a full-screen popup that cannot be
 * cancelled, whose poll image reveals the current question's answer. The answer of the quiz entry
 * at DAILY_QUIZ_INDEX picks one of four drawables, and Glide loads that drawable into the popup.
 * The OK button cancels the dialog through DialogCancelListener, and after the popup is shown the
 * audience icon on the activity is made invisible.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.base.RxUtils;
import app.base.SharedPrefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

/**
 * Shows the audience poll image that matches the current question's answer.
 */
public final class AudiencePollListener implements Consumer<Unit> {
    public final DailyQuizActivity activity;

    public AudiencePollListener(DailyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Unit unit) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_audience_pole);
        dialog.setCancelable(false);

        Window window = Objects.requireNonNull(dialog.getWindow());
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The status bar is made translucent before the centered attributes and full-screen size
        // are applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RequestManager requestManager = Glide.with(activity);
        ArrayList<RegularQuiz> quiz = Objects.requireNonNull(activity.model.getQuiz());
        String answer = quiz.get(SharedPrefs.getInt("DAILY_QUIZ_INDEX")).getAnswer();
        Drawable pollImage;
        // A null answer, and any value other than "2", "3" or "4", falls back to poll A, so "1",
        // "" or "5" all show image A.
        if (answer == null) {
            pollImage = ContextCompat.getDrawable(activity, R.drawable.image_poll_a);
        } else {
            switch (answer) {
                case "2":
                    pollImage = ContextCompat.getDrawable(activity, R.drawable.image_poll_b);
                    break;
                case "3":
                    pollImage = ContextCompat.getDrawable(activity, R.drawable.image_poll_c);
                    break;
                case "4":
                    pollImage = ContextCompat.getDrawable(activity, R.drawable.image_poll_d);
                    break;
                default:
                    pollImage = ContextCompat.getDrawable(activity, R.drawable.image_poll_a);
                    break;
            }
        }
        // Glide is given a Drawable already resolved from resources, not a resource id.
        requestManager.load(pollImage).into((AppCompatImageView) dialog.findViewById(R.id.iv_people_pole));

        AppCompatTextView okView = (AppCompatTextView) dialog.findViewById(R.id.tv_ok);
        Disposable okClicks = RxUtils.throttleClicks(okView).subscribe(new DialogCancelListener(dialog));
        // The OK subscription joins the activity's disposables, so it outlives this dialog until
        // those are disposed.
        RxUtils.addTo(okClicks, activity.disposables);

        dialog.show();
        // The fullscreen flag is applied only after show(), once the window is on screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((AppCompatImageView) activity.findViewById(R.id.iv_audience)).setVisibility(View.INVISIBLE);
    }
}
