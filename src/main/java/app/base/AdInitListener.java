/*
 * Listener handed to ads SDK initialization; its completion callback has an empty body, so
 * finishing initialization starts no ad loading or other work.
 */
package app.base;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {

    public AdInitListener(InterstitialAdManager manager){

    }

    // Nothing to do once initialization completes.
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
