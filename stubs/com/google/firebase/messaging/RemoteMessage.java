/*
 * Stand-in for Firebase Cloud Messaging, which the registry does not serve: only the members the app calls.
 * No message arrives from a server; a test or the start command hands one to the service.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

/** A message; its notification part is the bundle's "title", "body" and "image" (a URL), when it has a title or body. */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        return bundle.containsKey("title") || bundle.containsKey("body") ? new Notification(bundle) : null;
    }

    public static final class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString("title");
        }

        public String getBody() {
            return bundle.getString("body");
        }

        public Uri getImageUrl() {
            return bundle.containsKey("image") ? Uri.parse(bundle.getString("image")) : null;
        }
    }
}
