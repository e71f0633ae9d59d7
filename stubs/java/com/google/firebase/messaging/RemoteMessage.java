// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): RemoteMessage.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        // Only the body is read, while Firebase's notification also reads the title and other
        // keys.
        if (notification == null && bundle != null && bundle.containsKey("gcm.n.body")) {
            notification = new Notification(bundle.getString("gcm.n.body"));
        }
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
