package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging (Play services). No push service is reachable: register
 * answers a registration id fixed for this app and sender ids and holds it until unregister, and
 * getMessageType reads the message type a GCM intent carries.
 */
public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static String registrationId;
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds.length == 0) throw new IOException("MISSING_SENDER");
        String key = context.getPackageName() + ":" + String.join(",", senderIds);
        registrationId = UUID.nameUUIDFromBytes(key.getBytes("UTF-8")).toString();
        return registrationId;
    }

    public void unregister() throws IOException {
        registrationId = null;
    }

    /** A GCM intent without a message_type extra is a plain message. */
    public String getMessageType(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()) && intent.getAction() != null) {
            return null;
        }
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
