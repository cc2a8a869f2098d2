/*
 * Handles Firebase Cloud Messaging data messages by posting a high-priority notification whose tap
 * opens SplashActivity. The title, message and packageId fields come from the data map and may
 * each be null. When a packageId is present, it travels in the intent extras and is also saved to
 * SharedPrefs. New registration tokens are stored under FCM_TOKEN. Any exception while building or
 * posting is caught and printed so that one bad message cannot crash the service.
 */
package com.calreza.kbcplayalong.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import app.base.SharedPrefs

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calreza.kbcplayalong.R
import com.calreza.kbcplayalong.ui.splash.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Incremented after each post so notifications get distinct ids and do not replace one
     * another; each service instance starts from the current time, so its ids differ from earlier
     * instances' ids.
     */
    var notificationId = System.currentTimeMillis().toInt()

    fun showNotification(
        title: String?,
        message: String?,
        packageId: String?
    ) {

        val intent = Intent(applicationContext, SplashActivity::class.java)
        // If SplashActivity is already in the task, the activities above it are cleared instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Only with a package id does the intent carry the store flag and its own package id, and
        // the id get saved under KEY_PACKAGE_ID.
        if (packageId != null) {
            intent.putExtra("KEY_OPEN_PLAYSTORE", true);
            intent.putExtra("KEY_PACKAGE_ID", packageId)
            SharedPrefs.putString("KEY_PACKAGE_ID", packageId)
        }
        // Using notificationId as the request code gives each notification its own PendingIntent,
        // and FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(
            this,notificationId,intent,PendingIntent.FLAG_ONE_SHOT)

        val defaultUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Re-creating "KBC" on every message is allowed, but the
        // system keeps an existing channel's importance, lights and vibration and updates only its
        // name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel ID
            val channelId = "KBC"
            val channel = NotificationChannel(
                channelId, "KBC", NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = message
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // Alternating wait and vibrate times in milliseconds: wait 100, vibrate 200, wait 300,
            // and so on.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(channel)
        }

        // The channel id must match the channel created above. Below API 26 it is ignored, and
        // setPriority decides how the notification is shown.
        val notificationBuilder = NotificationCompat.Builder(this, "KBC")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.mipmap.ic_launcher_kbc)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.splash_logo
                )
            )
            .setAutoCancel(true)
            .setSound(defaultUri)
            .setColor(Color.parseColor("#FFD600"))
            .setContentIntent(pendingIntent)
            .setChannelId("KBC")
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        notificationManager.notify(notificationId, notificationBuilder.build())
        // Incremented only after a successful notify. An exception before this point leaves the id
        // unchanged.
        notificationId++
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["message"]
            val packageId = remoteMessage.data["packageId"]
            showNotification(title, body,packageId);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        // Each new token overwrites the previous one.
        SharedPrefs.putString("FCM_TOKEN", token)
    }
}
