/*
 * Shows a full-screen popup that reveals the current question's answer as a letter. The answer
 * comes from the quiz entry at the stored DAILY_QUIZ_INDEX and is converted with
 * AppUtils.toLetter. The message above it follows the KEY_LANGUAGE_HINDI preference. The popup
 * closes only through its OK button, whose throttled clicks are tied to the activity's
 * disposables. The call icon is hidden afterwards.
 */
package app.dailyquiz.callbacks;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.AppUtils;
import app.base.RxUtils;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import java.util.ArrayList;

public final class ShowAnswerPopupConsumer implements Consumer {

    @Override
    public final void accept(final Object unit) {
        final DailyQuizActivity activity = this.activity;
        final int index = DailyQuizActivity.INITIAL_INDEX;
        final QuizData model = activity.model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        final ArrayList quiz = model.getQuiz();
        final SharedPrefs prefsCompanion = SharedPrefs.Companion;
        // The stored index must fall inside the quiz list, or get throws
        // IndexOutOfBoundsException.
        final String answer = ((RegularQuiz)quiz.get(SharedPrefs.getInt("DAILY_QUIZ_INDEX"))).getAnswer();
        final String letter = AppUtils.toLetter(answer);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // 1 is Window.FEATURE_NO_TITLE; Android requires it to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.popup_personal_call);
        // Back presses and outside taps do not close it, so dismissal is left to the OK button.
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // Centered, full-size popup window
        window.setAttributes(attributes);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(-1, -1);
        // 67108864 is FLAG_TRANSLUCENT_STATUS, which lets the content draw behind the status bar.
        window.addFlags(67108864);
        AppCompatTextView appCompatTextView;
        if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
            appCompatTextView = (AppCompatTextView)dialog.findViewById(R.id.tv_message);
            appCompatTextView.setText((CharSequence)activity.getResources().getString(R.string.i_think_go_hindi));
        }
        else {
            appCompatTextView = (AppCompatTextView)dialog.findViewById(R.id.tv_message);
            appCompatTextView.setText((CharSequence)activity.getResources().getString(R.string.i_think_go_english));
        }
        final AppCompatTextView answerView = (AppCompatTextView)dialog.findViewById(R.id.tv_answer);
        answerView.setText((CharSequence)letter);
        final AppCompatTextView tv_ok = (AppCompatTextView)dialog.findViewById(R.id.tv_ok);
        final Disposable disposable = RxUtils.throttleClicks(tv_ok).subscribe(new DismissOnlyDialogAction(dialog));
        // Adding the subscription to activity.disposables lets it be disposed together with the
        // activity's other subscriptions.
        RxUtils.addTo(disposable, activity.disposables);
        dialog.show();
        // 1024 is FLAG_FULLSCREEN, applied after show so the status bar stays hidden while the
        // popup is up.
        window.setFlags(1024, 1024);
        // The icon is set to View.INVISIBLE (4), so it keeps its space in the layout but can no
        // longer be seen or tapped.
        final View callIcon = activity.findViewById(R.id.iv_call);
        ((AppCompatImageView)callIcon).setVisibility(4);
    }

    public final DailyQuizActivity activity;

    public ShowAnswerPopupConsumer(final DailyQuizActivity activity) {
        this.activity = activity;
    }
}
