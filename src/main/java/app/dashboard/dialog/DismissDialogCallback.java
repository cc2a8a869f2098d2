/*
 * Rx consumer that cancels, rather than dismisses, the dialog it holds on each item. Cancelling
 * also runs any cancel listener set on that dialog.
 */
package app.dashboard.dialog;

import io.reactivex.functions.Consumer;
import android.app.Dialog;

public final class DismissDialogCallback
implements Consumer {
	public final Dialog dialog;

	@Override
	public final void accept(Object object) {
		Dialog dialog = this.dialog;
		dialog.cancel();
	}

	public DismissDialogCallback(Dialog dialog) {
		this.dialog = dialog;
	}
}
