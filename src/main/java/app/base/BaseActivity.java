/*
 * Base activity for the app's screens. On create it reads the device's Android ID into androidId.
 * It also holds a CompositeDisposable that subclasses fill with Rx subscriptions, and all of them
 * are disposed on destroy.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {

    /**
     * Once onDestroy has disposed the composite, RxJava disposes anything added to it afterwards
     * at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stays null until onCreate has run, so read it only after the activity is created.
     */
    public String androidId;

    /*Read the device's Android ID */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Throws if the settings provider gives null, so this method never stores a null
        // androidId.
        Intrinsics.checkNotNullExpressionValue(android_id, "getString(this.contentResolver, Secure.ANDROID_ID)");
        this.androidId = android_id;
    }

    /**
     * Dispose subscriptions
     */
    @Override
    public void onDestroy() {
        // Subscriptions are disposed before the superclass teardown runs.
        this.disposables.dispose();
        super.onDestroy();
    }
}
