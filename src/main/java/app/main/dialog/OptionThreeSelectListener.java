package app.main.dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

/**
 * Stores the third option (shown as C) as "3" and opens the confirmation popup. The answer is not
 * checked here.
 */
public final class OptionThreeSelectListener
implements e.c.l.b_2 {
	public final MainActivity mainActivity;

	@Override
	public final void a(Object object) {
		MainActivity mainActivity = this.mainActivity;
		mainActivity.selectedAnswer = "3";
		mainActivity.showConfirmationPopup();
	}

	public OptionThreeSelectListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
