// Stand-in for Facebook Audience Network InterstitialAd (constructor only).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }
}
