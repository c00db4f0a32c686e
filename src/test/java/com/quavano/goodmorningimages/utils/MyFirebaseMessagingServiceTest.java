/*
 * Checks, under Robolectric, that a data bundle handed straight to
 * MyFirebaseMessagingService.onMessageReceived becomes exactly one posted notification on the
 * "channel_id" channel, that this channel is registered, and that the notification's title and
 * text match the message.
 */
package com.quavano.goodmorningimages.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageBecomesNotificationOnChannelId() {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "Good morning");
        data.putString("gcm.notification.body", "New images are in");
        // Creating the service through Robolectric's controller runs its onCreate, so it has a
        // working Context before the message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps every notification posted in this test, so the size check also fails if
        // the service posts more than one.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("channel_id", notification.getChannelId());
        // getNotificationChannel gives null unless the service created the channel, so this proves
        // the channel was registered and not only named on the notification.
        assertNotNull(manager.getNotificationChannel("channel_id"));
        assertEquals("Good morning", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New images are in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
