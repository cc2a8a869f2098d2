/*
 * Rx consumer that finishes the HowItWorkActivity it holds when any item arrives. The item's value
 * is ignored.
 */
package app.howitwork.listener;

import com.calreza.kbcplayalong.ui.howItWork.HowItWorkActivity;

import io.reactivex.functions.Consumer;

public final class HowItWorkCloseListener
implements Consumer {
	public final HowItWorkActivity howItWorkActivity;

	public HowItWorkCloseListener(HowItWorkActivity howItWorkActivity) {
		this.howItWorkActivity = howItWorkActivity;
	}

	@Override
	public final void accept(Object object) {
		HowItWorkActivity activity = this.howItWorkActivity;
		activity.finish();
	}
}
