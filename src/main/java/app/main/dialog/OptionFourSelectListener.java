package app.main.dialog;

import com.calreza.kbcplayalong.ui.main.MainActivity;

/**
 * Records the fourth option (shown as D) and asks for confirmation. The answer is not checked
 * here.
 */
public final class OptionFourSelectListener
implements e.c.l.b_2 {
	public final MainActivity mainActivity;

	@Override
	public final void a(Object object) {
		MainActivity mainActivity = this.mainActivity;
		mainActivity.selectedAnswer = "4";
		mainActivity.showConfirmationPopup();
	}

	public OptionFourSelectListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
