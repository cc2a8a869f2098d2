package app.base;

import b.e.b.b.a.v.b_2;
import b.e.b.b.a.v.c_2;

/**
 * Receives the initialization status and ignores it; the constructor keeps nothing.
 */
public class AdInitListener implements c_2 {

    public AdInitListener(InterstitialAdManager manager){

    }

    // Nothing to do once initialization completes.
    @Override
    public void a(b_2 status) {
    }
}
