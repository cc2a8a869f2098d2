package app.main.dialog;

import app.base.InterstitialAdManager;

// Ad dismiss callback that does nothing
public final class EmptyCallbackTwo implements InterstitialAdManager.AdDismissListener {
    /**
     * Shared stateless instance for ad dismissals that need no follow-up.
     */
    public static final EmptyCallbackTwo INSTANCE = new EmptyCallbackTwo();

    @Override
    public final void onDismissed() {
    }
}
