package app.dashboard.dialog;

import android.app.Dialog;

/**
 * Subscriber that closes the dialog it was built with.
 */
public final class CancelDialogListener
implements e.c.l.b_2 {
	public final Dialog dialog;

	/**
	 * The emitted value is ignored. cancel() also runs any cancel listener set on the dialog.
	 */
	@Override
	public final void a(Object object) {
		Dialog dialog = this.dialog;
		dialog.cancel();
	}

	public CancelDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}
}
