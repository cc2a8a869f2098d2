/*
 * Rx consumer that sets the main activity's selectedAnswer to "3" and then opens the confirmation
 * popup. The field is set first, so the popup can read the choice.
 */
package app.main.dialog;

import io.reactivex.functions.Consumer;
import com.calreza.kbcplayalong.ui.main.MainActivity;

public final class OptionThreeSelectListener
implements Consumer {
	public final MainActivity mainActivity;

	@Override
	public final void accept(Object object) {
		MainActivity mainActivity = this.mainActivity;
		mainActivity.selectedAnswer = "3";
		mainActivity.openConformationPopUp();
	}

	public OptionThreeSelectListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
