package app.dashboard.dialog;

import android.app.Dialog;

/**
 * Subscriber that cancels its dialog; the emitted value is unused.
 */
public final class DismissDialogCallback
implements e.c.l.b_2 {
	public final Dialog dialog;

	@Override
	public final void a(Object object) {
		Dialog dialog = this.dialog;
		dialog.cancel();
	}

	public DismissDialogCallback(Dialog dialog) {
		this.dialog = dialog;
	}
}
