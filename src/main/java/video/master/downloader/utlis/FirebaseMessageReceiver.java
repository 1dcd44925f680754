/*
 * Firebase messaging service. For each incoming message it copies the notification's title, body
 * and image URL into fields, then posts ShowNotificationRunnable with this service to the main
 * thread. For each new token it saves a non-empty token under "fcmTokenTemp" in the app's shared
 * preferences.
 */
package video.master.downloader.utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import tasks.ShowNotificationRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseMessageReceiver extends FirebaseMessagingService {
    public String messageTitle = "";
    public String messageBody = "";
    public String messageImageUrl = "";
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // String.valueOf turns a missing value into the text "null", not an empty string, so the
        // fields hold "null" when the notification or a part of it is absent.
        this.messageTitle = String.valueOf(notification != null ? notification.getTitle() : null);
        this.messageBody = String.valueOf(notification != null ? notification.getBody() : null);
        this.messageImageUrl = String.valueOf(notification != null ? notification.getImageUrl() : null);
        // A message without a notification block still overwrites the fields, but no runnable is
        // posted.
        if (notification != null) {
            // The service calls onMessageReceived off the main thread, so the runnable is handed
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(new ShowNotificationRunnable(this, 1));
        }
    }

    public final void onNewToken(final String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        // An empty token leaves the stored value unchanged.
        boolean hasToken = token.length() > 0;
        if (hasToken) {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("fcmTokenTemp", token);
            // apply writes to disk asynchronously and reports no errors.
            editor.apply();
        }
    }


}
