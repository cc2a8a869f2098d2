/*
 * Cancels the held dialog each time the Consumer fires and ignores the value. cancel() runs any
 * cancel listener set on the dialog and then dismisses it.
 */
package app.dailyquiz.callbacks;

import android.app.Dialog;

import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import io.reactivex.functions.Consumer;

/**
 * Dismisses dialog
 */
public final class DismissDialogAction implements Consumer {
   /**
    * The dialog to cancel.
    */
   private final Dialog dialog;

   public DismissDialogAction(Dialog dialog) {
       this.dialog = dialog;
   }

   @Override
   public final void accept(Object value) {
       Dialog dialog = this.dialog;
       int initialIndex = DailyQuizActivity.INITIAL_INDEX;

       dialog.cancel();
   }
}
