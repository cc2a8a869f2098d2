/*
 * Static ad identifiers; InterstitialAdManager.loadAd reads interstitialAdUnitId for every
 * request.
 */
package app.base;

public class AdUnitIds {
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String appId = "ca-app-pub-0000000000000000~0000000000";
}
