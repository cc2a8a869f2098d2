/*
 * Opens each web-backed screen, checks the URL last loaded into its WebView, then taps back and
 * expects the activity to finish. The helper returns the finished activity so the score test can
 * still read its coin label.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.ui.howItWork.HowItWorkActivity;
import com.calreza.kbcplayalong.ui.privacy.PrivacyPolicy;
import com.calreza.kbcplayalong.ui.score.YourScoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The privacy, how-it-works and score screens: each loads its page and closes on back. */
public class WebScreensTest extends AppTestBase {

    /**
     * Only the latest load is compared, so a screen that loads a second URL after its page fails
     * here.
     */
    private static Activity opensPageAndClosesOnBack(Class<? extends Activity> screen, int webViewId, String url) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void privacyPolicyLoadsItsPageAndClosesOnBack() {
        opensPageAndClosesOnBack(PrivacyPolicy.class, R.id.webView_privacy,
                "https://privacy-page.example/2021/06/privacy-policy-this-page-is-used-to.html");
    }

    @Test
    public void howItWorksLoadsItsPageAndClosesOnBack() {
        opensPageAndClosesOnBack(HowItWorkActivity.class, R.id.web_view_work, "https://app-content.example/aboutKBC.html");
    }

    @Test
    public void scoreShowsTheStoredCoinsOverItsPage() {
        Activity none = opensPageAndClosesOnBack(YourScoreActivity.class, R.id.web_view_winner, "https://app-content.example/table.html");
        // With no coins stored the label shows 00, zero padded to two digits; 250 is shown as
        // stored.
        assertEquals("Your Coins : 00", ((TextView) none.findViewById(R.id.tv_user_coin)).getText().toString());
        SharedPrefs.putInt("TOTAL_USER_COIN", 250);
        // A new screen is built after storing the coins, so the label shows the value stored at
        // its creation; the first screen still reads 00.
        Activity some = Robolectric.buildActivity(YourScoreActivity.class).setup().get();
        assertEquals("Your Coins : 250", ((TextView) some.findViewById(R.id.tv_user_coin)).getText().toString());
    }
}
