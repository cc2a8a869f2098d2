/*
 * Checks the winner form on each click event and, when it passes, posts the entry through the view
 * model's repository. The name is checked first, then whether the mobile field is empty, then
 * whether the trimmed mobile is exactly 10 characters. The first failure puts an error on its
 * field and stops. On success it registers WinnerSavedObserver once, shows the spinner and starts
 * the request. A failed request writes false to the toggle LiveData, so the observer hides the
 * spinner. A missing stored token or a null androidId throws.
 */
package app.winner.form;

import android.widget.ProgressBar;

import app.base.AppUtils;
import app.base.RxUtils;
import app.base.SharedPrefs;
import app.network.QuizRepository;
import app.main.dialog.MainResponseObserver;
import app.main.dialog.QuizViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.winnerForm.WinningActivity;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class SubmitWinnerListener implements Consumer {
    /**
     * The activity whose fields are read and validated, and whose view model and androidId feed
     * the request.
     */
    public final WinningActivity activity;

    @Override
    public final void accept(Object obj) {
        WinningActivity winningActivity = activity;
        Unit it = (Unit) obj;
        int i = WinningActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(winningActivity, "this$0");
        TextInputEditText nameInput = (TextInputEditText) winningActivity.findViewById(R.id.et_name);
        boolean isNameEmpty = false;
        TextInputEditText errorInput;
        String error;
        // Trimming removes only leading and trailing whitespace, so "   " counts as empty while "A
        // B" is kept whole.
        if (StringsKt.trim(String.valueOf(nameInput.getText())).toString().length() == 0) {
            isNameEmpty = true;
        }
        if (isNameEmpty) {
            errorInput = (TextInputEditText) winningActivity.findViewById(R.id.et_name);
            error = "Enter Your Name";
        } else {
            TextInputEditText mobileInput = (TextInputEditText) winningActivity.findViewById(R.id.et_mobile);
            if (StringsKt.trim(String.valueOf(mobileInput.getText())).toString().length() == 0) {
                errorInput = (TextInputEditText) winningActivity.findViewById(R.id.et_mobile);
                error = "Enter Your Mobile Number";
            } else {
                TextInputEditText mobileCheckInput = (TextInputEditText) winningActivity.findViewById(R.id.et_mobile);
                // The check counts characters, not digits. " 9876543210 " trims to 10 and submits,
                // while "98765 43210" is 11 long and gets the 10-digit error.
                if (StringsKt.trim(String.valueOf(mobileCheckInput.getText())).toString().length() == 10) {
                    // One observer serves every click, so a result is handled once and an earlier
                    // one is not handed to it again.
                    if (!winningActivity.viewModel.getValue().toggleLiveData.hasObservers()) {
                        winningActivity.viewModel.getValue().toggleLiveData.observe(winningActivity, new WinnerSavedObserver(winningActivity));
                    }
                    ProgressBar progressBar = (ProgressBar) winningActivity.findViewById(R.id.progress_winner);
                    // 0 is View.VISIBLE. The spinner is hidden again when the saved flag arrives.
                    progressBar.setVisibility(0);
                    QuizViewModel quizViewModel = (QuizViewModel) winningActivity.viewModel.getValue();
                    String fcmToken = SharedPrefs.getString("FCM_TOKEN");
                    Intrinsics.checkNotNull(fcmToken);
                    // Null means the activity never set this value, and the branch after this
                    // block then throws.
                    String androidId = winningActivity.androidId;
                    if (androidId != null) {
                        // The date is taken at submit time and sent with the entry.
                        String currentDate = AppUtils.currentDate();
                        TextInputEditText mobileValueInput = (TextInputEditText) winningActivity.findViewById(R.id.et_mobile);
                        // The trimmed values are sent, so the request carries exactly what passed
                        // the checks above.
                        String mobile = StringsKt.trim(String.valueOf(mobileValueInput.getText())).toString();
                        TextInputEditText nameValueInput = (TextInputEditText) winningActivity.findViewById(R.id.et_name);
                        String name = StringsKt.trim(String.valueOf(nameValueInput.getText())).toString();
                        Objects.requireNonNull(quizViewModel);
                        Intrinsics.checkNotNullParameter(fcmToken, "fcm_token");
                        Intrinsics.checkNotNullParameter(androidId, "uuid");
                        Intrinsics.checkNotNullParameter(currentDate, "date");
                        Intrinsics.checkNotNullParameter(mobile, "mobile");
                        Intrinsics.checkNotNullParameter(name, "name");
                        QuizRepository repository = quizViewModel.apiManager;
                        Objects.requireNonNull(repository);
                        Intrinsics.checkNotNullParameter(fcmToken, "fcm_token");
                        Intrinsics.checkNotNullParameter(androidId, "uuid");
                        Intrinsics.checkNotNullParameter(currentDate, "date");
                        Intrinsics.checkNotNullParameter(mobile, "mobile_number");
                        Intrinsics.checkNotNullParameter(name, "name");
                        // Arguments go in the order token, androidId, date, mobile, name, matching
                        // the parameter names checked just above.
                        Observable observable = repository.api.postWinner(fcmToken, androidId, currentDate, mobile, name);
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        Objects.requireNonNull(observable);
                        int bufferSize = Flowable.bufferSize();
                        // This throws if the shared buffer size is not positive; the size is the
                        // queue length of the observe-on step built next.
                        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                        // results arrive on the main thread, the request runs on the io scheduler
                        Disposable disposable = new ObservableObserveOn<>(observable, scheduler, false, bufferSize).subscribeOn(Schedulers.io())
                                .subscribe(new MainResponseObserver(quizViewModel), thrown -> quizViewModel.toggleLiveData.setValue(false), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        Intrinsics.checkNotNullExpressionValue(disposable,
                                "apiManager.postWinnerData(fcm_token,uuid,date,mobile,name)\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribeOn(Schedulers.io())\n            .subscribe({ response ->\n                if (response.status!!) {\n                    //Log.e(\"Response==>\", response.message)\n                    postWinnerDataResponse.value = true\n                }\n\n            }, {\n               // Log.e(\"error\", it.toString())\n            })");
                        // The view model's composite holds the request's subscription, not the
                        // activity's disposables.
                        RxUtils.addTo(disposable, quizViewModel.compositeDisposable);
                        // Returning skips the setError below, which only the three failing checks
                        // reach.
                        return;
                    }
                    // Reached only when androidId is null. This call throws, so the throw on the
                    // next line never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("androidId");
                    throw null;
                }
                errorInput = (TextInputEditText) winningActivity.findViewById(R.id.et_mobile);
                error = " Mobile Number should be 10 digit";
            }
        }
        // Only one error shows at a time and earlier fields win, so an empty name hides any mobile
        // problem until the name is filled.
        errorInput.setError(error);
    }

    public SubmitWinnerListener(WinningActivity activity) {
        this.activity = activity;
    }
}
