/*
 * Toggles the dashboard's background music on each tap of the sound icon, with KEY_IS_SOUND_OFF in
 * SharedPrefs as the stored state. Each tap flips the flag, sets the matching icon and then starts
 * or stops the activity's bgPlayer. Every read of bgPlayer goes through Kotlin's late-init check,
 * so a tap before the activity has created the player throws UninitializedPropertyAccessException.
 * Turning sound on may replace bgPlayer with a new MediaPlayer, so the field is read again after
 * that step.
 */
package app.dashboard.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.ui.dashboard.DashboardActivity;

public final class SoundToggleHandler implements Consumer<Unit> {
    public final DashboardActivity activity;

    public SoundToggleHandler(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void accept(Unit unit) {
        DashboardActivity dashboardActivity = this.activity;
        int i = DashboardActivity.INITIAL_VALUE;
        // A true flag means sound is off now, so this branch turns it on.
        if (SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) {
            AppCompatImageView soundView = (AppCompatImageView) dashboardActivity.findViewById(R.id.iv_sound);
            soundView.setImageDrawable(ContextCompat.getDrawable(dashboardActivity, R.drawable.icon_volume_on));
            SharedPrefs.putBoolean("KEY_IS_SOUND_OFF", false);
            MediaPlayer mediaPlayer = dashboardActivity.bgPlayer;
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgPlayer");
                throw null;
            } else if (!mediaPlayer.isPlaying()) {
                // Example: on the first tap after sound was turned off, isPlaying() is false, so
                // the old player is released and replaced. If the player is still playing, it is
                // kept, and start() below leaves it running.
                mediaPlayer.release();
                MediaPlayer create = MediaPlayer.create(dashboardActivity, R.raw.dashboard_bg_sound);
                // MediaPlayer.create returns null if it fails; this check throws at that point
                // instead of storing null.
                Intrinsics.checkNotNullExpressionValue(create, "create(this, R.raw.dashboard_bg_sound)");
                dashboardActivity.bgPlayer = create;
            }
            MediaPlayer mediaPlayer2 = dashboardActivity.bgPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bgPlayer");
                throw null;
            }
        } else {
            AppCompatImageView soundView = (AppCompatImageView) dashboardActivity.findViewById(R.id.iv_sound);
            soundView.setImageDrawable(ContextCompat.getDrawable(dashboardActivity, R.drawable.icon_volume_off));
            SharedPrefs.putBoolean("KEY_IS_SOUND_OFF", true);
            MediaPlayer mediaPlayer3 = dashboardActivity.bgPlayer;
            if (mediaPlayer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgPlayer");
                throw null;
            } else if (mediaPlayer3.isPlaying()) {
                MediaPlayer mediaPlayer4 = dashboardActivity.bgPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.setLooping(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bgPlayer");
                    throw null;
                }
            }
            // After stop() this player cannot restart, which is why the sound-on branch releases it
            // and builds a new one.
            MediaPlayer mediaPlayer5 = dashboardActivity.bgPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bgPlayer");
                throw null;
            }
        }
    }
}
