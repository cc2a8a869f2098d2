/*
 * Rx consumer that cancels the dialog it was built with each time it receives an item, whatever
 * the item is.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import android.app.Dialog;

public final class CancelDialogCallback
implements Consumer {
	public final Dialog dialog;

	@Override
	public final void accept(Object object) {
		Dialog dialog = this.dialog;
		dialog.cancel();
	}

	/**
	 * The dialog is stored once here, and every later item cancels this same instance.
	 */
	public CancelDialogCallback(Dialog dialog) {
		this.dialog = dialog;
	}
}
