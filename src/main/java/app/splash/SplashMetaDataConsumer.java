/*
 * Handles a successful Firestore document read by copying its "appId" and "GoogleInter" fields
 * into AdUnitIds. It then writes the app id into the ads application-id entry of the meta-data
 * bundle got from the package manager, logging the value before and after. Last, it starts loading
 * an interstitial ad. Failures in the meta-data step are only logged.
 */
package app.splash;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.base.AdUnitIds;
import app.base.InterstitialAdManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import com.calreza.kbcplayalong.ui.splash.SplashActivity;

final public  class SplashMetaDataConsumer implements OnSuccessListener {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(final Object value) {
        final SplashActivity activity = this.activity;
        final DocumentSnapshot result = (DocumentSnapshot) value;
        try {
            // String.valueOf turns a missing field into the text "null". If getData() returns
            // null, the NullPointerException skips both assignments and AdUnitIds keep their
            // earlier values.
            final String appId = String.valueOf(result.getData().get("appId"));
            final String interstitialId = String.valueOf(result.getData().get("GoogleInter"));
            AdUnitIds.appId = appId;
            AdUnitIds.interstitialAdUnitId = interstitialId;
            final ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 128);
            final Bundle metaData = applicationInfo.metaData;
            Log.d("TAG", "Name Found: " + metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
            applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", AdUnitIds.appId);
            Log.d("TAG", "ReNamed Found: " + metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
        }
        catch (PackageManager.NameNotFoundException ex) {
            Log.e("TAG", "Failed to load meta-data, NameNotFound: " + ex.getMessage());
        }
        catch (NullPointerException ex2) {
            Log.e("TAG", "Failed to load meta-data, NullPointer: " + ex2.getMessage());
        }
        // Runs after either outcome of the try block, so an ad load is requested even when the
        // meta-data step failed.
        InterstitialAdManager.getInstance().loadAd(activity);
    }

    public SplashMetaDataConsumer(final SplashActivity activity) {
        this.activity = activity;
    }


}
