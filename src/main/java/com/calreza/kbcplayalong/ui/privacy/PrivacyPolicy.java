/*
 * Shows the privacy policy page in a WebView and closes when the back icon is tapped, with taps
 * throttled through the shared RxUtils helper. Unlike the other web screens here, the in-view link
 * client is attached before the first load starts. The back-icon subscription is stored in the
 * inherited disposables collection.
 */
package com.calreza.kbcplayalong.ui.privacy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.BaseActivity;
import app.base.RxUtils;
import app.privacy.PrivacyCloseConsumer;

import com.calreza.kbcplayalong.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class PrivacyPolicy extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        ((WebView)findViewById(R.id.webView_privacy)).setWebViewClient(new PrivacyPolicyWebViewClient());
        ((WebView)findViewById(R.id.webView_privacy)).getSettings().setJavaScriptEnabled(true);
        ((WebView)findViewById(R.id.webView_privacy)).getSettings().setCacheMode(2);
        ((WebView)findViewById(R.id.webView_privacy)).loadUrl("https://privacy-page.example/2021/06/privacy-policy-this-page-is-used-to.html");

        // Back button closes the screen
        Disposable backClicks = RxUtils.throttleClicks((AppCompatImageView)findViewById(R.id.iv_back)).subscribe(new PrivacyCloseConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(backClicks, disposables);
    }

    /**
     * Every link the page follows is loaded into the same WebView, and returning true tells the
     * WebView the navigation was handled here rather than by another app.
     */
    public final class PrivacyPolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
