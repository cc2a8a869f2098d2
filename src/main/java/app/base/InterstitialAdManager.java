/*
 * Keeps one loaded interstitial ad and shows it on request, then calls a listener once the user is
 * done with it. loadAd starts an asynchronous load whose callback stores or clears interstitialAd.
 * showAd either shows that ad or, when nothing is loaded, calls the listener at once. After an ad
 * is dismissed or fails to show, the next one is loaded. loadAd must therefore run once before any
 * ad can appear. getInstance hands out a shared instance, but the constructor is public, so
 * separate instances keep separate ads.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;

    public InterstitialAdManager() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void loadAd(Context activity){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives later through the callback; until onAdLoaded has run, showAd takes
        // the not-loaded branch.
        InterstitialAd.load(activity, AdUnitIds.interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // With the reference cleared, showAd falls back to calling its listener right
                // away.
                interstitialAd = null;
            }


            @Override
            public void onAdLoaded(InterstitialAd ad) {
                InterstitialAdManager.this.interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
            }
        });

    }

    /**
     * Holds one listener at a time. A later showAd call replaces it, and it is set to null after
     * running so it fires at most once.
     */
    public AdDismissListener pendingCallback;

    public interface AdDismissListener {
        void onDismissed();
    }

    public void showAd(final Activity activity, final AdDismissListener callback) {
        this.pendingCallback = callback;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                // Once the ad is shown, the reference is dropped so the same ad is never shown
                // twice; the next ad comes from the reload on dismiss or failure.
                @Override
                public void onAdShowedFullScreenContent() {
                    // Code to be executed when the ad is displayed.
                    interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Code to be executed when an ad fails to show.
                    Log.d("TAG", "The ad failed to show.");
                    // Reloads so a later showAd has an ad, then releases the waiting caller as if
                    // the ad had closed.
                    loadAd(activity);
                    if (pendingCallback != null) {
                        pendingCallback.onDismissed();
                        pendingCallback = null;
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Code to be executed when the ad is dismissed.
                    loadAd(activity);
                    if (pendingCallback != null) {
                        pendingCallback.onDismissed();
                        pendingCallback = null;
                    }
                    Log.d("TAG", "The ad was dismissed.");

                }
            });
            interstitialAd.show(activity);
        } else {
            // callback must be non-null here; it runs synchronously before showAd returns.
            callback.onDismissed();
            pendingCallback = null;
            Log.d("TAG_AD_NOT_LOAD", "The interstitial ad wasn't ready yet.");
        }
    }

}
