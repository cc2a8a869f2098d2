package app.main.dialog;

import app.base.InterstitialAdManager;

// Ad dismiss callback that does nothing
public final class EmptyCallback implements InterstitialAdManager.AdDismissListener {
    /**
     * Shared stateless instance for ad dismissals that need no follow-up.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onDismissed() {
    }
}
