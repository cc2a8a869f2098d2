/*
 * Shows the user's coin total, read from shared preferences, together with a winners table page in
 * a WebView, and closes on throttled back-icon taps. The coin text is set only once, in onCreate,
 * so a total that changes while the screen is open appears only after the screen is created again.
 * The back-icon subscription joins the disposables collection inherited from the base activity.
 */
package com.calreza.kbcplayalong.ui.score;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BaseActivity;
import app.base.RxUtils;
import app.base.SharedPrefs;
import app.score.ScoreCloseConsumer;

import com.calreza.kbcplayalong.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class YourScoreActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_score);

        // Back button closes the screen
        Disposable backClicks = RxUtils.throttleClicks((AppCompatImageView)findViewById(R.id.iv_back)).subscribe(new ScoreCloseConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        RxUtils.addTo(backClicks, disposables);

        // A stored total of zero is shown padded as "Your Coins : 00", while any other value is
        // appended as it is, so a stored 150 gives "Your Coins : 150" and a stored 7 gives "Your
        // Coins : 7".
        if (SharedPrefs.getInt("TOTAL_USER_COIN") == 0) {
            ((AppCompatTextView)findViewById(R.id.tv_user_coin)).setText("Your Coins : 00");
        } else {
            ((AppCompatTextView)findViewById(R.id.tv_user_coin)).setText("Your Coins : " + SharedPrefs.getInt("TOTAL_USER_COIN"));
        }

        ((WebView)findViewById(R.id.web_view_winner)).getSettings().setJavaScriptEnabled(true);
        ((WebView)findViewById(R.id.web_view_winner)).getSettings().setCacheMode(2);
        ((WebView)findViewById(R.id.web_view_winner)).loadUrl("https://app-content.example/table.html");
        ((WebView)findViewById(R.id.web_view_winner)).setWebViewClient(new YourScoreWebViewClient());
    }

    /**
     * Keeps followed links in this WebView by loading each one into the same view and returning
     * true to mark it handled.
     */
    public final class YourScoreWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
