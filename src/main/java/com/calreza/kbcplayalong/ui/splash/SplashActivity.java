/*
 * Runs the launch screen. onCreate starts ad SDK initialization, fetches the ad-id document from
 * Firestore for a metadata consumer, and may open a store page named in the intent. Each onResume
 * reloads the background and logo images and fades the logo in. Then, if the network is up, it
 * either shows an update dialog or schedules the dashboard after a delay. onPause cancels that
 * scheduled launch, so the dashboard opens only after the screen has stayed resumed for the full
 * delay. The dialog's button subscriptions go into the inherited disposables, while onDestroy
 * disposes the view model's own composite.
 */
package com.calreza.kbcplayalong.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.AdInitListener;
import app.base.AppUtils;
import app.base.InterstitialAdManager;
import app.base.BaseActivity;
import app.base.RxUtils;
import app.base.SharedPrefs;
import app.main.dialog.QuizViewModel;
import app.splash.ExitClickListener;
import app.splash.OpenDashboardRunnable;
import app.splash.OpenStoreClickListener;
import app.splash.SplashMetaDataConsumer;
import app.viewmodel.DefaultViewModelOwner;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calreza.kbcplayalong.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Loaded again on every resume, so the logo fades in each time the screen returns.
     */
    public Animation fadeInAnimation;
    public final Handler dashboardHandler = new Handler();
    /**
     * Lazy view model, which this class touches only in onDestroy to dispose its subscriptions.
     */
    public final Lazy viewModel$delegate = RxUtils.viewModel(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), null, null, null, DefaultViewModelOwner.INSTANCE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
        // The shared ad manager instance is handed to the listener that initialization reports
        // back to.
        MobileAds.initialize(this, new AdInitListener(adManager));

        // Ad configuration is read from Firestore
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The fetch of document allId in collection adsId runs asynchronously, and its snapshot
        // reaches the consumer below only on success. The activity carries on to resume in the
        // meantime.
        Task<DocumentSnapshot> adsTask = db.collection("adsId").document("allId").get();
        SplashMetaDataConsumer metaDataConsumer = new SplashMetaDataConsumer(this);
        adsTask.addOnSuccessListener(metaDataConsumer);

        // Checked only in onCreate, so the store page of the package id that came with the intent
        // opens once per creation, with this screen still running beneath it.
        if (getIntent().getBooleanExtra("KEY_OPEN_PLAYSTORE", false)) {
            // ACTION_VIEW on the store details URL leaves the system to choose the app that
            // handles it, and a missing package id extra would append the text null.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getIntent().getStringExtra("KEY_PACKAGE_ID")));
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending dashboard launch is dropped; the next resume posts it again.
        dashboardHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((QuizViewModel) viewModel$delegate.getValue()).compositeDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        Glide.with(this)
            .load(R.drawable.bg_main)
            .into((AppCompatImageView) findViewById(R.id.iv_background));
        Glide.with(this).load(R.drawable.splash_logo)
            .into((AppCompatImageView) findViewById(R.id.iv_splash_logo));
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        ImageView splashLogo = (AppCompatImageView) findViewById(R.id.iv_splash_logo);
        splashLogo.startAnimation(fadeInAnimation);
        // Without a network nothing is scheduled and only a toast appears, and the check runs
        // again on the next resume.
        if (AppUtils.isNetworkAvailable(this)) {
            // A stored version code above this build's asks the user to update
            if (SharedPrefs.getInt("KEY_VERSION_CODE") != DEFAULT_ZERO && SharedPrefs.getInt("KEY_VERSION_CODE") > 2) {
                // With a stored code of 3 this dialog opens and the dashboard is never scheduled,
                // while a stored 0 or 2 takes the else branch instead.
                Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_conformation);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                // Stretching the window to match its parent, together with the translucent theme
                // and status flag, lets the confirmation layout cover the whole screen.
                dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((AppCompatTextView) dialog.findViewById(R.id.tv_message_conformation))
                    .setText(getResources().getString(R.string.update_message));
                ((AppCompatTextView) dialog.findViewById(R.id.tv_option_yes)).setText("Update");
                ((AppCompatTextView) dialog.findViewById(R.id.tv_option_no)).setText("Exit");
                AppCompatTextView optionYes = (AppCompatTextView) dialog.findViewById(R.id.tv_option_yes);
                // Both option buttons use the same throttled-click subscription with no-op
                // completion and subscribe callbacks, and the Yes and No listeners each receive
                // this activity and the dialog, in opposite argument order.
                Observable yesClicks = RxUtils.throttleClicks(optionYes);
                OpenStoreClickListener openStoreListener = new OpenStoreClickListener(this, dialog);
                Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                Consumer<Object> onSubscribe = Functions.emptyConsumer();
                Disposable yesDisposable = yesClicks.subscribe(openStoreListener, onError, onComplete, onSubscribe);
                // Each resume that reaches this branch builds a new dialog and adds two more
                // subscriptions to the inherited collection.
                RxUtils.addTo(yesDisposable, disposables);
                AppCompatTextView optionNo = (AppCompatTextView) dialog.findViewById(R.id.tv_option_no);
                Disposable noDisposable = RxUtils.throttleClicks(optionNo).subscribe(new ExitClickListener(dialog, this), onError, onComplete, onSubscribe);
                RxUtils.addTo(noDisposable, disposables);
                dialog.show();
                // The fullscreen flag is added after show, on the same window that already carries
                // the translucent status flag.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                if (!SharedPrefs.getString("LAST_API_CALL_DATE").isEmpty()) {
                    // The comparison result is not used
                    SharedPrefs.getString("LAST_API_CALL_DATE").equals(AppUtils.currentDate());
                }
                // dashboardHandler is bound to the main looper, where the screen is created. The
                // dashboard opens 3.5 s (3500 ms) after resume.
                dashboardHandler.postDelayed(new OpenDashboardRunnable(this), 3500L);
            }
        } else {
            // The toast is the only feedback, and the splash stays on screen.
            Toast.makeText(this, "Check internet connection and retry", Toast.LENGTH_SHORT).show();
        }
    }
}
