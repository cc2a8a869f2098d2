/*
 * Rx consumer that ignores the item it receives and cancels the dialog it holds on each emission.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import android.app.Dialog;

public final class CancelDialogListener
implements Consumer {
	public final Dialog dialog;

	@Override
	public final void accept(Object object) {
		Dialog dialog = this.dialog;
		dialog.cancel();
	}

	/**
	 * Cancelling an already closed dialog again is handled by the platform Dialog and needs no
	 * check here.
	 */
	public CancelDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}
}
