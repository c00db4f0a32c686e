/*
 * Turns each incoming push message's notification title and body into a local notification on the
 * channel with id "channel_id". On Android 8.0 and later that channel is created before posting,
 * since notifications there need an existing channel.
 */
package com.quavano.goodmorningimages.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.quavano.goodmorningimages.R;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id");
        // requireNonNull makes a message with no notification part, such as a data-only message,
        // throw here instead of building an empty notification.
        builder.setContentTitle(Objects.requireNonNull(remoteMessage.getNotification()).getTitle());
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        // The channel the builder posts to; creating an existing channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            Objects.requireNonNull((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Every notification uses id 0, so a new message replaces the one still shown instead of
        // adding another.
        Objects.requireNonNull((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(0, builder.build());
    }
}
