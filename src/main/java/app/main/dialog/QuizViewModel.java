/*
 * Holds the quiz screen's LiveData streams, its request disposables and a one-second countdown.
 * timerTask is posted on a Handler, decrements countdownValue, publishes it through timerSeconds
 * and reposts itself until the value drops below zero. setTimerRunning starts or stops that loop,
 * and onCleared stops it and disposes the pending subscriptions.
 */
package app.main.dialog;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calreza.kbcplayalong.app.QuizData;

import app.network.QuizRepository;
import io.reactivex.disposables.CompositeDisposable;

public final class QuizViewModel extends ViewModel {
    public QuizData quizData;
    public final QuizRepository apiManager;
    public final MutableLiveData<Boolean> successLiveData;
    public final MutableLiveData<String> errorLiveData;
    public final MutableLiveData<Boolean> toggleLiveData;
    public final CompositeDisposable compositeDisposable;
    public final MutableLiveData<Integer> timerSeconds;
    public final MutableLiveData<QuizData> quizLiveData;
    public final MutableLiveData<QuizData> quizStateLiveData;
    /**
     * Counts down from 41, so the first tick publishes 40 and the last published value is 0.
     */
    public int countdownValue;
    public final Handler handler;
    public final Runnable timerTask;

    public QuizViewModel(QuizRepository apiManager) {
        this.apiManager = apiManager;
        new MutableLiveData<>();
        successLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        toggleLiveData = new MutableLiveData<>();
        compositeDisposable = new CompositeDisposable();
        timerSeconds = new MutableLiveData<>();
        quizLiveData = new MutableLiveData<>();
        quizStateLiveData = new MutableLiveData<>();
        countdownValue = 41;
        // The no-argument Handler binds to the looper of the thread that builds the view model,
        // and every tick runs on that thread.
        handler = new Handler();
        timerTask = new Runnable() {
            @Override
            public void run() {
                countdownValue--;
                // With a start value of 41 the task publishes 40 down to 0, 41 values one second
                // apart, and stops when the value reaches -1 without publishing it.
                if (countdownValue < 0) {
                    handler.removeCallbacks(this);
                } else {
                    timerSeconds.setValue(countdownValue);
                    handler.postDelayed(this, 1000L); // Update every second
                }
            }
        };
    }

    public final void setTimerRunning(boolean running) {
        if (running) {
            // When this is called on the handler's thread, the posted task runs on a later loop
            // pass, so the reset to 41 below still happens before the first tick. Each start posts
            // another task, so a start should follow a stop.
            handler.postDelayed(timerTask, 0L); // Start the timer
            countdownValue = 41;
        } else {
            handler.removeCallbacks(timerTask); // Stop the timer
            // Stopping sets the countdown to 0 and publishes nothing, so timerSeconds keeps its
            // last value.
            countdownValue = 0;
        }
    }

    @Override
    protected void onCleared() {
        // A cleared view model stops its countdown and its requests.
        handler.removeCallbacks(timerTask);
        // After dispose the composite cannot hold new subscriptions: any that are added later are
        // disposed at once.
        compositeDisposable.dispose();
    }
}
