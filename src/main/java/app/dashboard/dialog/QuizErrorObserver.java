/*
 * Watches the view model's errorLiveData for one daily quiz attempt. On a non-null message it
 * cancels the confirmation popup, hides the dashboard progress bar that DailyQuizFetcher showed,
 * and shows the message as a toast.
 */
package app.dashboard.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class QuizErrorObserver implements Observer {
    public final Dialog dialog;
    public final DashboardActivity activity;

    public QuizErrorObserver(Dialog dialog, DashboardActivity dashboardActivity) {
        this.dialog = dialog;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // null only clears the result of an earlier click
        if (obj == null) {
            return;
        }
        Dialog dialog = this.dialog;
        AppCompatActivity activity = this.activity;
        // The cast relies on errorLiveData holding only strings, as DailyQuizFetcher sets it.
        String str = (String) obj;
        int i = DashboardActivity.INITIAL_VALUE;
        dialog.cancel();
        ((ProgressBar) activity.findViewById(R.id.progress_dashboard)).setVisibility(8);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, str, 0).show();
    }
}
