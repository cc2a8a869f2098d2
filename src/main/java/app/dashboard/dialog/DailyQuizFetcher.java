/*
 * Runs when Start is tapped in the daily quiz confirmation popup: it requests the day's quiz
 * through the view model's repository and connects the popup to the result. The request sends
 * today's date, the activity's androidId and the current Unix time in seconds, and its
 * subscription is kept in the view model's compositeDisposable. Success goes to
 * DailyQuizResponseHandler. Failure goes to ResetPlayDateCallback and then puts a message on
 * errorLiveData. The activity's observers of successLiveData and errorLiveData are set up again
 * here for this popup.
 */
package app.dashboard.dialog;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import android.app.Dialog;
import android.widget.ProgressBar;

import app.base.AppUtils;
import app.base.RxUtils;
import app.network.QuizRepository;
import app.main.dialog.DailyQuizResponseHandler;
import app.main.dialog.QuizViewModel;
import app.main.dialog.ResetPlayDateCallback;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.MainResponse;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class DailyQuizFetcher implements Consumer<Unit> {
    public final DashboardActivity activity;
    public final Dialog dialog;

    public DailyQuizFetcher(DashboardActivity dashboardActivity, Dialog dialog) {
        this.activity = dashboardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Unit unit) {
        DashboardActivity dashboardActivity = this.activity;
        Dialog dialog = this.dialog;
        int i = DashboardActivity.INITIAL_VALUE;
        QuizViewModel viewModel = dashboardActivity.getViewModel();
        String currentDate = AppUtils.currentDate();
        String str = dashboardActivity.androidId;
        // androidId is a late-initialized property; if it has not been assigned, Start throws
        // UninitializedPropertyAccessException before any request is made.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("androidId");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        QuizRepository quizRepository = viewModel.apiManager;
        ArrayList<String> arrayList = AppUtils.amountLabels;
        // Integer division drops the milliseconds, for example 12,345,678 ms gives "12345".
        String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
        Objects.requireNonNull(quizRepository);
        Observable<MainResponse> observable = quizRepository.api.getDailyQuiz(currentDate, str, valueOf);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Objects.requireNonNull(observable);
        // Results are delivered on the main thread, the request itself runs on the io scheduler
        Disposable disposable = observable.observeOn(mainThread).subscribeOn(Schedulers.io())
                .subscribe(new DailyQuizResponseHandler(viewModel), thrown -> {
                    ResetPlayDateCallback.INSTANCE.accept(thrown);
                    // setValue has to be called on the main thread, and here it is, because
                    // observeOn delivers the error there.
                    viewModel.errorLiveData.setValue("Check internet connection and retry");
                });
        RxUtils.addTo(disposable, viewModel.compositeDisposable);
        ((ProgressBar) dashboardActivity.findViewById(R.id.progress_dashboard)).setVisibility(0);
        // The listeners and result of an earlier click are dropped, so only this dialog's listeners
        // get this click's result.
        viewModel.successLiveData.removeObservers(dashboardActivity);
        viewModel.errorLiveData.removeObservers(dashboardActivity);
        // Clearing to null matters because LiveData hands its current value to each new observer;
        // a value left from an earlier attempt would otherwise fire the new observers at once, and
        // QuizErrorObserver skips null.
        viewModel.successLiveData.setValue(null);
        viewModel.errorLiveData.setValue(null);
        // These observers are in place before any result arrives, because observeOn posts the
        // result to the main thread, which is still running this method.
        dashboardActivity.getViewModel().successLiveData.observe(dashboardActivity, new DailyQuizLaunchListener(dialog, dashboardActivity));
        dashboardActivity.getViewModel().errorLiveData.observe(dashboardActivity, new QuizErrorObserver(dialog, dashboardActivity));
    }
}
