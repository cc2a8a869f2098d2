package app.dashboard.dialog;

import android.app.Dialog;
import android.widget.ProgressBar;

import app.base.AppUtils;
import app.base.RxUtils;
import app.network.QuizRepository;
import app.main.dialog.DailyQuizResponseHandler;
import app.main.dialog.QuizViewModel;
import app.main.dialog.ResetPlayDateCallback;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Start-button handler. It requests today's quiz for this device and attaches listeners for
 * success and error.
 */
public final class DailyQuizFetcher implements e.c.l.b_2 {
    public final DashboardActivity activity;
    public final Dialog dialog;

    public DailyQuizFetcher(DashboardActivity dashboardActivity, Dialog dialog) {
        this.activity = dashboardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void a(Object obj) {
        DashboardActivity dashboardActivity = this.activity;
        Dialog dialog = this.dialog;
        g.k unit = (g.k) obj;
        int i = DashboardActivity.INITIAL_VALUE;
        g.o.b.f_2.e(dashboardActivity, "this$0");
        g.o.b.f_2.e(dialog, "$dialog");
        QuizViewModel viewModel = dashboardActivity.getViewModel();
        String currentDate = AppUtils.currentDate();
        String str = dashboardActivity.androidId;
        // androidId must be set on the activity before a click. If it is null, this throws and no
        // request is sent.
        if (str == null) {
            g.o.b.f_2.k("androidId");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        g.o.b.f_2.e(currentDate, "date");
        g.o.b.f_2.e(str, "uuid");
        QuizRepository quizRepository = viewModel.apiManager;
        ArrayList<String> arrayList = AppUtils.amountLabels;
        // The request time is in whole Unix seconds, so 12345678 ms becomes "12345".
        String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
        Objects.requireNonNull(quizRepository);
        g.o.b.f_2.e(currentDate, "date");
        g.o.b.f_2.e(str, "uuid");
        g.o.b.f_2.e(valueOf, "time");
        e.c.d_2 observable = quizRepository.api.getDailyQuiz(currentDate, str, valueOf);
        e.c.g_2 mainThread = e.c.i.b.a_2.a();
        Objects.requireNonNull(observable);
        int bufferSize = e.c.b_2.a;
        e.c.m.b.b_2.a(bufferSize, "bufferSize");
        // Results are delivered on the main thread, the request itself runs on the io scheduler
        e.c.j.b_2 disposable = new e.c.m.e.b.d_2<>(observable, mainThread, false, bufferSize).d(e.c.o.a_2.a)
                .a(new DailyQuizResponseHandler(viewModel), ResetPlayDateCallback.INSTANCE, e.c.m.b.a_2.b_4, e.c.m.b.a_2.c);
        RxUtils.addDisposable(disposable, viewModel.compositeDisposable);
        ((ProgressBar) dashboardActivity.findViewById(R.id.progress_dashboard)).setVisibility(0);
        // New success and error listeners are created on every click, each holding this dialog and
        // activity.
        dashboardActivity.getViewModel().successLiveData.d(dashboardActivity, new QuizLaunchListener(dialog, dashboardActivity));
        dashboardActivity.getViewModel().errorLiveData.d(dashboardActivity, new QuizErrorObserver(dialog, dashboardActivity));
    }
}
