package app.main.dialog;

import app.base.InterstitialAdManager;

final public class NoOpCallback implements InterstitialAdManager.AdDismissListener {
    /**
     * Shared stateless listener, used when nothing should follow the interstitial ad.
     */
    public static final NoOpCallback INSTANCE;

    @Override
    public final void onDismissed() {
        // Nothing to do once the ad is closed
    }

    static {
        final  NoOpCallback noOpCallback = new NoOpCallback();
        INSTANCE = noOpCallback;
    }
}
