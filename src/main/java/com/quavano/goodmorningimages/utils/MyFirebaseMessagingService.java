package com.quavano.goodmorningimages.utils;

import android.app.NotificationManager;
import android.media.RingtoneManager;

import b.i.e.h;
import b.i.e.i;

import c.c.d.z.m0;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.quavano.goodmorningimages.R;

import java.util.Objects;

/**
 * Turns each received message into a notification. requireNonNull throws when a message has no
 * notification part.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void a(m0 remoteMessage) {
        i builder = new i(this, "channel_id");
        builder.b(Objects.requireNonNull(remoteMessage.o()).a);
        builder.a(remoteMessage.o().b);
        builder.m = 0;
        builder.a(new h());
        builder.a(RingtoneManager.getDefaultUri(2));
        builder.Q.icon = R.mipmap.ic_launcher;
        builder.a(true);
        // The fixed id 0 means each new message replaces the previous notification.
        Objects.requireNonNull((NotificationManager) getSystemService("notification")).notify(0, builder.a());
    }
}
