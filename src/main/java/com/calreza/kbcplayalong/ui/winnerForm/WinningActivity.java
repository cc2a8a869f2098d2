/*
 * Winner form screen. It gets QuizViewModel lazily through RxUtils. On create it binds throttled
 * clicks on submit and back to their listeners. Both subscriptions go into the base class
 * composite, so they end when the activity is destroyed.
 */
package com.calreza.kbcplayalong.ui.winnerForm;

import android.os.Bundle;

import app.base.BaseActivity;
import app.base.RxUtils;
import app.main.dialog.QuizViewModel;
import app.viewmodel.DefaultViewModelOwner;
import app.winner.form.ExitDialogClickListener;
import app.winner.form.SubmitWinnerListener;

import com.calreza.kbcplayalong.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The daily quiz winner's form: submit sends name and mobile to the quiz server, exit asks first.
 */
public final class WinningActivity extends BaseActivity {
    /**
     * WinnerOkListener starts this screen for a result under this code.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Koin is asked for the model only when the lazy is first read, not while this field is set
     * up.
     */
    public final Lazy<QuizViewModel> viewModel = RxUtils.viewModel(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), null, null, null, DefaultViewModelOwner.INSTANCE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning);
        // Throttled clicks drop a second tap within 500 ms, so a quick double tap submits once.
        RxUtils.addTo(RxUtils.throttleClicks(findViewById(R.id.tv_submit)).subscribe(new SubmitWinnerListener(this)), disposables);
        RxUtils.addTo(RxUtils.throttleClicks(findViewById(R.id.iv_back)).subscribe(new ExitDialogClickListener(this)), disposables);
    }
}
