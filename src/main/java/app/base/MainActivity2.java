package app.base;

import android.os.Bundle;
import android.provider.Settings;

import d.b.c.l;

public class MainActivity2 extends l {

    public final e.c.j.a_2 disposables = new e.c.j.a_2();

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
        g.o.b.f_2.d(android_id, "getString(this.contentResolver, Secure.ANDROID_ID)");
        g.o.b.f_2.e(android_id, "<set-?>");
        this.androidId = android_id;
    }

    /**
     * Dispose subscriptions
     */
    @Override
    public void onDestroy() {
        // Subscriptions are disposed before the superclass teardown runs.
        this.disposables.e();
        super.onDestroy();
    }
}
