package app.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import b.e.b.b.a.k;
import b.e.b.b.a.l;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    /**
     * Null until a load succeeds, after a failed load, and once the ad has been shown.
     */
    public b.e.b.b.a.x.a_2 interstitialAd;

    public InterstitialAdManager() {

    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void loadAd(Context activity){
        b.e.b.b.a.e_2 adRequest = new b.e.b.b.a.e_2(new b.e.b.b.a.e_2.a_2());
        b.e.b.b.a.x.a_2.a(activity, AdUnitIds.interstitialAdUnitId, adRequest, new b.e.b.b.a.x.b_2() {
            @Override
            public void a(l loadAdError) {
                Log.i("ContentValues", loadAdError.b_4);
                interstitialAd = null;
            }


            @Override
            public void b(Object obj) {
                InterstitialAdManager.this.interstitialAd = (b.e.b.b.a.x.a_2)obj;
                Log.i("ContentValues", "onAdLoaded");
            }
        });

    }

    /**
     * Runs at most once per showAd, because it is cleared after a dismissal or a show failure.
     */
    public AdDismissListener pendingCallback;

    public interface AdDismissListener {
        void onDismissed();
    }

    /**
     * The callback always fires: after the ad closes, after it fails to show, or at once when no
     * ad is loaded. Callers can continue from it alone.
     */
    public void showAd(final Activity activity, final AdDismissListener callback) {
        this.pendingCallback = callback;
        if (interstitialAd != null) {
            interstitialAd.b(new k() {
                // Clearing the ad when it is shown means a later showAd finds nothing until the
                // reload after dismissal or failure succeeds.
                @Override
                public void c() {
                    // Code to be executed when the ad is displayed.
                    interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }

                @Override
                public void b(b.e.b.b.a.a_2 adError) {
                    // Code to be executed when an ad fails to show.
                    Log.d("TAG", "The ad failed to show.");
                    loadAd(activity);
                    if (pendingCallback != null) {
                        pendingCallback.onDismissed();
                        pendingCallback = null;
                    }
                }

                @Override
                public void a() {
                    // Code to be executed when the ad is dismissed.
                    loadAd(activity);
                    if (pendingCallback != null) {
                        pendingCallback.onDismissed();
                        pendingCallback = null;
                    }
                    Log.d("TAG", "The ad was dismissed.");

                }
            });
            interstitialAd.d(activity);
        } else {
            // This path does not call loadAd, so the ad stays null here.
            callback.onDismissed();
            pendingCallback = null;
            Log.d("TAG_AD_NOT_LOAD", "The interstitial ad wasn't ready yet.");
        }
    }

}
