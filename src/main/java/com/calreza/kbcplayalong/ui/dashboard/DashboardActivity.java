/*
 * Dashboard screen that seeds the stored quiz data from a bundled JSON asset on first use, then
 * wires each dashboard control to a throttled click handler. Each subscription is added to the
 * inherited disposables set. A background MediaPlayer is rebuilt and started in onResume when
 * sound is on, stopped in onPause or onStop, and released in onDestroy. Back presses open a
 * full-screen rating dialog whose button and animation subscriptions leave the set again when the
 * dialog is dismissed.
 */
package com.calreza.kbcplayalong.ui.dashboard;

import app.viewmodel.DefaultViewModelOwner;
import kotlin.io.TextStreamsKt;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.base.QuizDataType;
import app.base.RxUtils;
import app.base.SharedPrefs;
import app.dashboard.dialog.CancelDialogCallback;
import app.dashboard.dialog.DailyQuizDialogHandler;
import app.dashboard.dialog.EnglishLanguageSelectListener;
import app.dashboard.dialog.ExitAppListener;
import app.dashboard.dialog.HindiLanguageSelectListener;
import app.dashboard.dialog.MainActivityLaunchListener;
import app.dashboard.dialog.PrivacyPolicyHandler;
import app.dashboard.dialog.RatingAnimationHandler;
import app.dashboard.dialog.RatingAnimationResetRunnable;
import app.dashboard.dialog.ReloadDashboardListener;
import app.dashboard.dialog.SoundToggleHandler;
import app.dashboard.dialog.WinnerInfoDialog;
import app.main.dialog.QuizViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DashboardActivity extends BaseActivity {

    /**
     * Resolved on the first getViewModel call through the Lazy built by RxUtils.viewModel in the
     * constructor, not when the activity is created.
     */
    public final Lazy<QuizViewModel> viewModelDelegate;
    /**
     * Created in onCreate and replaced in onResume, so the pause, stop and destroy handlers expect
     * it to be non-null whenever they run.
     */
    public MediaPlayer bgPlayer;

    public DashboardActivity() {
        viewModelDelegate = RxUtils.viewModel(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), null, null, null, DefaultViewModelOwner.INSTANCE);
    }

    public final QuizViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        if (getIntent().getExtras() != null) {
            final boolean isFromSplash = getIntent().getBooleanExtra("KEY_IS_FROM_SPLASH", false);
        }
        Glide.with(this).load(R.drawable.bg_main).into((AppCompatImageView) findViewById(R.id.iv_background));

        // The asset is parsed only while no QuizData is stored, so later launches reuse the stored
        // object. If reading fails, jsonData stays null, Gson returns null for a null string, and
        // that null is what reaches putObject.
        if (SharedPrefs.getObject("KEY_QUESTION_CLASS", QuizData.class) == null) {
            String jsonData;
            try {
                InputStream is = getAssets().open("question_data.json");

                // The buffer is sized from available() and filled by a single read call before the
                // bytes are decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonData = new String(buffer, "UTF-8");
            } catch (Exception ex) {
                jsonData = null;
                ex.printStackTrace();
                Log.e("Local Error==>", ex.toString());
            }
            // Gson needs the full reflective Type from QuizDataType to build the typed QuizData
            // result.
            Type QuizData = new QuizDataType().getType();
            QuizData quizData = new Gson().fromJson(jsonData, QuizData);
            SharedPrefs.putObject("KEY_QUESTION_CLASS", quizData);
        }

        // Created here but not started. onResume releases this player and starts a fresh looping
        // one when sound is on.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.dashboard_bg_sound);
        bgPlayer = mediaPlayer;

        // rotate play
        final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The pivot is the view's centre (0.5 of its own width and height). A repeat count of -1
        // is Animation.INFINITE, and at 2000 ms per turn the icon spins 180 degrees per second.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(2000);
        ((AppCompatImageView) findViewById(R.id.iv_rewards_play)).startAnimation(rotateAnimation);

        //language
        if (!SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
            Glide.with(this).load(R.drawable.icon_switch_english).into((AppCompatImageView) findViewById(R.id.iv_language));
        } else {
            Glide.with(this).load(R.drawable.icon_switch_hindi).into((AppCompatImageView) findViewById(R.id.iv_language));
        }

        AppCompatImageView iv_back_dashboard = (AppCompatImageView) findViewById(R.id.iv_back_dashboard);
        // The four subscribe arguments are onNext, onError, onComplete and onSubscribe. Clicks go
        // to the handler object, and ON_ERROR_MISSING reports any stream error as having no
        // handler.
        Disposable disposable2 = RxUtils.throttleClicks(iv_back_dashboard).subscribe(new ReloadDashboardListener(DashboardActivity.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable2, disposables);

        AppCompatImageView iv_cash_play = (AppCompatImageView) findViewById(R.id.iv_cash_play);
        Disposable disposable3 = RxUtils.throttleClicks(iv_cash_play).subscribe(new DailyQuizDialogHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable3, disposables);

        AppCompatImageView iv_rewards_play = (AppCompatImageView) findViewById(R.id.iv_rewards_play);
        Disposable disposable21 = RxUtils.throttleClicks(iv_rewards_play).subscribe(new MainActivityLaunchListener(DashboardActivity.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable21, disposables);

        AppCompatImageView iv_privacy = (AppCompatImageView) findViewById(R.id.iv_privacy);
        Disposable disposable4 = RxUtils.throttleClicks(iv_privacy).subscribe(new PrivacyPolicyHandler(DashboardActivity.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable4, disposables);

        AppCompatImageView iv_works = (AppCompatImageView) findViewById(R.id.iv_works);
        Disposable disposable5 = RxUtils.throttleClicks(iv_works).subscribe(new WinnerInfoDialog(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable5, disposables);

        AppCompatImageView iv_sound = (AppCompatImageView) findViewById(R.id.iv_sound);
        Disposable disposable6 = RxUtils.throttleClicks(iv_sound).subscribe(new SoundToggleHandler(DashboardActivity.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable6, disposables);

        final View view_english = (View) findViewById(R.id.view_english);
        Disposable disposable7 = RxUtils.throttleClicks(view_english).subscribe(new EnglishLanguageSelectListener(DashboardActivity.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable7, disposables);

        final View view_hindi = (View) findViewById(R.id.view_hindi);
        Disposable disposable8 = RxUtils.throttleClicks(view_hindi).subscribe(new HindiLanguageSelectListener(DashboardActivity.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(disposable8, disposables);
    }

    /*Ratting Dialog*/
    public final void openRattingDialog2() {
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_ratting);
            dialog.setCancelable(true);

            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // MATCH_PARENT on both axes makes the translucent dialog cover the whole screen behind
            // its centred content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            final AppCompatTextView tv_option_no_ratting = (AppCompatTextView) dialog.findViewById(R.id.tv_option_no_ratting);
            // These subscriptions go into the activity's disposables, and leave them when the
            // dialog closes.
            Disposable disposable6 = RxUtils.throttleClicks(tv_option_no_ratting).subscribe(new CancelDialogCallback(dialog), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            RxUtils.addTo(disposable6, disposables);

            final AppCompatTextView tv_option_yes_ratting = (AppCompatTextView) dialog.findViewById(R.id.tv_option_yes_ratting);
            Disposable disposable7 = RxUtils.throttleClicks(tv_option_yes_ratting).subscribe(new ExitAppListener(dialog, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            RxUtils.addTo(disposable7, disposables);

            // try-with-resources closes the reader, and with it the asset stream, before the JSON
            // text goes to Lottie under the cache key animation_rate.
            final InputStream inputStream = getResources().getAssets().open("animation_rate.json");
            String readText;
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                readText = TextStreamsKt.readText(bufferedReader);
            }
            ((LottieAnimationView) dialog.findViewById(R.id.animation_ratting)).setAnimationFromJson(readText, "animation_rate");
            ((LottieAnimationView) dialog.findViewById(R.id.animation_ratting)).playAnimation();
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here. RatingAnimationResetRunnable therefore runs on it 1500 ms after the
            // animation starts playing.
            new Handler().postDelayed(new RatingAnimationResetRunnable(dialog), 1500L);

            final LottieAnimationView animation_ratting = (LottieAnimationView) dialog.findViewById(R.id.animation_ratting);
            Disposable disposable8 = RxUtils.throttleClicks(animation_ratting).subscribe(new RatingAnimationHandler(dialog, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            RxUtils.addTo(disposable8, disposables);
            dialog.setOnDismissListener(closed -> {
                disposables.remove(disposable6);
                disposables.remove(disposable7);
                disposables.remove(disposable8);
            });

            dialog.show();
            final Window window1 = dialog.getWindow();
            window1.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never executes. It only gives the catch
            // block a terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The sound icon always mirrors KEY_IS_SOUND_OFF, and music plays only in the sound-on
        // branch.
        if (SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
            ((AppCompatImageView) findViewById(R.id.iv_sound)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_volume_off));
        } else {
            ((AppCompatImageView) findViewById(R.id.iv_sound)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_volume_on));
            // A new player is created on every resume with sound on, and the one it replaces is
            // released. The pause and stop handlers call stop(), and a stopped MediaPlayer cannot
            // start again without being prepared.
            bgPlayer.release();
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.dashboard_bg_sound);
            bgPlayer = mediaPlayer;
            bgPlayer.setLooping(true);
            bgPlayer.start();
        }

        // The first resume only sets KEY_IS_SECOND_TIME. Later resumes check KEY_DIALOG_COUNT,
        // which must exceed INITIAL_VALUE and be a multiple of 4: 8 passes both checks, while 6
        // fails the modulo and 0 fails the first check.
        if (!SharedPrefs.getBoolean("KEY_IS_SECOND_TIME")) {
            SharedPrefs.putBoolean("KEY_IS_SECOND_TIME", true);
        } else {
            if (SharedPrefs.getInt("KEY_DIALOG_COUNT") > INITIAL_VALUE) {
                if (SharedPrefs.getInt("KEY_DIALOG_COUNT") % 4 == 0) {
                    SharedPrefs.getBoolean("KEY_DIALOG_SHOW");
                }
            }
        }
        // Keeps the display awake while this window is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /*Ratting Dialog*/
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never finishes the activity directly. Leaving
        // goes through the dialog's yes option, handled by ExitAppListener.
        openRattingDialog2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // stop() is called only on a playing player, so a player already stopped in onPause or
        // onStop is skipped. The player is released either way.
        if (bgPlayer.isPlaying()) {
            bgPlayer.stop();
        }
        bgPlayer.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onPause has already stopped the player, isPlaying is false, so this check skips a
        // second stop call.
        if (bgPlayer.isPlaying()) {
            bgPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here rather than pausing means playback cannot resume on this player. onResume
        // replaces it with a new one instead.
        if (bgPlayer.isPlaying()) {
            bgPlayer.stop();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lower bound that KEY_DIALOG_COUNT must exceed in onResume before the multiple-of-4 check
     * applies.
     */
    public static final int INITIAL_VALUE = 0;

}
