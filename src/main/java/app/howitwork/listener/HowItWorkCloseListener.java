package app.howitwork.listener;

import com.calreza.kbcplayalong.ui.howItWork.HowItWorkActivity;

import e.c.l.b_2;

/**
 * Subscriber that closes the how-it-works screen and returns to the previous activity in the back
 * stack.
 */
public final class HowItWorkCloseListener
implements b_2 {
	public final HowItWorkActivity howItWorkActivity;

	public HowItWorkCloseListener(HowItWorkActivity howItWorkActivity) {
		this.howItWorkActivity = howItWorkActivity;
	}

	@Override
	public final void a(Object object) {
		HowItWorkActivity activity = this.howItWorkActivity;
		activity.finish();
	}
}
