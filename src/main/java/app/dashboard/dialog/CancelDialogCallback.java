package app.dashboard.dialog;

import android.app.Dialog;

/**
 * Subscriber that closes the dialog it holds; the emitted value is ignored.
 */
public final class CancelDialogCallback
implements e.c.l.b_2 {
	public final Dialog dialog;

	@Override
	public final void a(Object object) {
		Dialog dialog = this.dialog;
		dialog.cancel();
	}

	public CancelDialogCallback(Dialog dialog) {
		this.dialog = dialog;
	}
}
