/*
 * Checks that FirebaseMessageReceiver turns a push message into a notification: each test builds a
 * RemoteMessage from a bundle of title, body and optional image, hands it straight to a freshly
 * set-up receiver service, then waits for the notification manager's shadow to hold a posted
 * notification and checks its extras.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import video.master.downloader.utlis.FirebaseMessageReceiver;

/** Job 3: a push message becomes a notification, with its picture when it has one. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Kept so that the image test can point the message at a picture the backend serves.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void aMessageBecomesANotification() {
        Notification notification = receive(message("Sale", "Half price today", null));
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aMessageWithAnImageShowsThePicture() {
        // The image url is on the local backend, so the receiver's picture fetch has something to
        // load.
        Notification notification = receive(message("New site", "Try it", server.baseUrl() + "images/vimeo.png"));
        assertEquals("New site", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    /**
     * Bundle keys are title, body and image; with a null image the key is left out entirely, which
     * is what the first test relies on.
     */
    private static RemoteMessage message(String title, String body, String image) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("body", body);
        if (image != null) bundle.putString("image", image);
        return new RemoteMessage(bundle);
    }

    private static Notification receive(RemoteMessage message) {
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting can lag behind onMessageReceived, so the test polls until at least one
        // notification exists instead of reading at once.
        Backend.waitFor("the notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
