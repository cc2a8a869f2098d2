/*
 * Rx consumer that shows an interstitial with EmptyCallbackTwo.INSTANCE as its callback. It then
 * builds a full-screen, non-cancelable popup that shows the current question's answer converted by
 * AppUtils.toLetter. The question index comes from KEY_CURRENT_QUESTION and the message language
 * from KEY_LANGUAGE_HINDI. Throttled clicks on tv_ok are routed to DialogHideListener, and the
 * activity's isAnswerLocked is set before the popup appears.
 */
package app.main.dialog;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.AppUtils;
import app.base.InterstitialAdManager;
import app.base.RxUtils;
import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import java.util.ArrayList;

public final class ShowAnswerPopupListener
implements Consumer {
	public final MainActivity mainActivity;

	@Override
	public final void accept(Object object) {
		MainActivity mainActivity = this.mainActivity;
		InterstitialAdManager.getInstance().showAd(mainActivity, EmptyCallbackTwo.INSTANCE);
		QuizData quizData = mainActivity.model;
		ArrayList<RegularQuiz> arrayList = quizData.getQuiz();
		// The stored index must lie within the quiz list, or get throws IndexOutOfBoundsException
		// before any dialog is built.
		RegularQuiz regularQuiz = arrayList.get(SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
		String string = regularQuiz.getAnswer();
		String string2 = AppUtils.toLetter(string);
		Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Translucent_NoTitleBar);
		// Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
		dialog.requestWindowFeature(1);
		dialog.setContentView(R.layout.popup_personal_call);
		// Because the dialog is not cancelable, the back key does not close it.
		dialog.setCancelable(false);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Gravity 17 is Gravity.CENTER. setLayout(-1, -1) then stretches the window to
		// MATCH_PARENT in both directions.
		layoutParams.gravity = 17;
		window.setAttributes(layoutParams);
		dialog.getWindow().setLayout(-1, -1);
		// 67108864 is FLAG_TRANSLUCENT_STATUS.
		window.addFlags(67108864);
		AppCompatTextView appCompatTextView;
		if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
			appCompatTextView = (AppCompatTextView)dialog.findViewById(R.id.tv_message);
			String string3 = mainActivity.getResources().getString(R.string.i_think_go_hindi);
			appCompatTextView.setText(string3);
		} else {
			appCompatTextView = (AppCompatTextView)dialog.findViewById(R.id.tv_message);
			String string4 = mainActivity.getResources().getString(R.string.i_think_go_english);
			appCompatTextView.setText(string4);
		}
		appCompatTextView = (AppCompatTextView)dialog.findViewById(R.id.tv_answer);
		appCompatTextView.setText((CharSequence)string2);
		AppCompatTextView appCompatTextView2 = (AppCompatTextView)dialog.findViewById(R.id.tv_ok);
		Disposable disposable = RxUtils.throttleClicks(appCompatTextView2).subscribe(new DialogHideListener(dialog));
		// The click subscription joins the activity's disposables, so it is disposed together with
		// the activity's other subscriptions.
		RxUtils.addTo(disposable, mainActivity.disposables);
		mainActivity.isAnswerLocked = true;
		dialog.show();
		window = dialog.getWindow();
		// 1024 is FLAG_FULLSCREEN, and it is applied to the window after show().
		window.setFlags(1024, 1024);
	}

	public ShowAnswerPopupListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
