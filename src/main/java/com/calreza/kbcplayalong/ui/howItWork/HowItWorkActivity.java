/*
 * Shows a how-it-works web page in a WebView with JavaScript enabled, and closes when the back
 * icon is tapped, with taps throttled through the shared RxUtils helper. The back-icon
 * subscription goes into the disposables collection inherited from the base activity. The inner
 * client keeps any link the page follows inside the same WebView.
 */
package com.calreza.kbcplayalong.ui.howItWork;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.BaseActivity;
import app.base.RxUtils;
import app.howitwork.listener.HowItWorkCloseListener;

import com.calreza.kbcplayalong.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class HowItWorkActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_work);

        // Back button closes the screen
        Disposable backClicks = RxUtils.throttleClicks((AppCompatImageView)findViewById(R.id.iv_back)).subscribe(new HowItWorkCloseListener(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(backClicks, disposables);

        ((WebView)findViewById(R.id.web_view_work)).getSettings().setJavaScriptEnabled(true);
        ((WebView)findViewById(R.id.web_view_work)).getSettings().setCacheMode(2);
        ((WebView)findViewById(R.id.web_view_work)).loadUrl("https://app-content.example/aboutKBC.html");
        ((WebView)findViewById(R.id.web_view_work)).setWebViewClient(new HowItWorkWebViewClient());
    }

    /**
     * Reloads each requested URL into the same view and returns true to report it handled, so
     * followed links stay inside this screen instead of passing to another app.
     */
    public final class HowItWorkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
