/*
 * Dialog sizing helper that applies edited window attributes, then the width and height of the
 * dialog's window.
 */
package app.common.util.dialog;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public final class DialogUtils {

    /**
     * Applies the edited attributes to the window, then sizes the dialog's window.
     */
    public static void setLayout(Window window, WindowManager.LayoutParams attributes, Dialog dialog, int width, int height) {
        window.setAttributes(attributes);
        // Runs after setAttributes, so the width and height set here are not overwritten by those
        // in attributes.
        dialog.getWindow().setLayout(width, height);
    }
}
