/*
 * Feeds data messages straight into the messaging service's onMessageReceived and inspects what
 * the notification manager shadow recorded. A message with a packageId posts a notification on
 * channel KBC whose content intent opens the splash screen with the store extras, and it also
 * stores the package id. A message without one opens the splash plainly. New tokens pass through
 * onNewToken into SharedPrefs.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.SharedPrefs;

import com.calreza.kbcplayalong.fcm.MyFirebaseMessagingService;
import com.calreza.kbcplayalong.ui.splash.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages: a data message posts a notification that opens the splash screen; new tokens are stored. */
public class PushTest extends AppTestBase {

    /**
     * Arguments alternate key and value; an odd count fails with an index error at i + 1. The
     * returned list holds every notification posted so far, so a second call in one test returns
     * both.
     */
    private static List<Notification> receive(MyFirebaseMessagingService service, String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageWithPackagePostsANotificationOpeningTheStoreViaSplash() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Notification posted = receive(service, "title", "New quiz", "message", "Play now", "packageId", "com.example.otherquiz").get(0);
        assertEquals("KBC", posted.getChannelId());
        assertEquals("New quiz", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Play now", posted.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent behind the pending intent is what a tap on the notification would
        // start.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("KEY_OPEN_PLAYSTORE", false));
        assertEquals("com.example.otherquiz", opens.getStringExtra("KEY_PACKAGE_ID"));
        assertEquals("com.example.otherquiz", SharedPrefs.getString("KEY_PACKAGE_ID"));
    }

    @Test
    public void plainMessageOpensPlainSplashAndALaterStoreMessageToANewServiceKeepsItsOwnIntent() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        receive(service, "title", "Daily quiz", "message", "Starts at 11");
        // A message without packageId leaves the stored package id empty.
        assertEquals("", SharedPrefs.getString("KEY_PACKAGE_ID"));
        // A fresh service instance posts the second message, so the two notifications come from
        // separate services.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        List<Notification> posted = receive(service, "title", "New quiz", "message", "Play now", "packageId", "com.example.otherquiz");
        assertEquals(2, posted.size());
        for (Notification each : posted) {
            // Each notification keeps the extras of its own message: only the store message's
            // intent carries KEY_OPEN_PLAYSTORE, and the earlier plain one still lacks it after
            // the store message is posted.
            assertEquals("New quiz".equals(each.extras.getString(Notification.EXTRA_TITLE)),
                    shadowOf(each.contentIntent).getSavedIntent().hasExtra("KEY_OPEN_PLAYSTORE"));
        }
    }

    @Test
    public void newTokenIsStored() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-42");
        assertEquals("token-42", SharedPrefs.getString("FCM_TOKEN"));
    }
}
