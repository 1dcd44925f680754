/*
 * Builds a notification from the push message fields held by FirebaseMessageReceiver (title, body,
 * image address) and posts it. The builder is set up first; with no image it is posted at once,
 * otherwise Glide loads the image as a bitmap and the notification is posted from the load
 * callback, with the picture on success and text-only on failure. Every post goes through notify,
 * which registers the channel before posting.
 */
package tasks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import video.master.downloader.R;
import video.master.downloader.utlis.FirebaseMessageReceiver;

/**
 * Posted by FirebaseMessageReceiver (type 1): shows the received push message as a notification
 * with its title and body, and its image when the message has one. Tapping it opens the app.
 */
public final class ShowNotificationRunnable implements Runnable {
    /**
     * The channel every notification uses; notify registers it under this id on Android 8.0 and
     * later.
     */
    public static final String CHANNEL_ID = "push_messages";

    public final int type;

    public final Object target;

    /**
     * type is stored, but run takes the same branch for every value.
     */
    public ShowNotificationRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                FirebaseMessageReceiver receiver = (FirebaseMessageReceiver) this.target;
                Context context = receiver.getApplicationContext();
                String imageUrl = receiver.messageImageUrl;
                // Tapping opens the package's launch activity; FLAG_IMMUTABLE is required for
                // PendingIntents on Android 12 and later.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_splash_icon)
                        .setContentTitle(receiver.messageTitle)
                        .setContentText(receiver.messageBody)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, 0,
                                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
                // String.valueOf in the receiver turns a missing image into "null"
                if (imageUrl.isEmpty() || imageUrl.equals("null")) {
                    notify(context, builder);
                    return;
                }
                // The bitmap arrives later through this target, so run returns before anything is
                // posted; the callbacks keep the builder and context.
                Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        builder.setLargeIcon(bitmap)
                                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                        ShowNotificationRunnable.notify(context, builder);
                    }

                    // A failed image load still posts the text-only notification, so the message
                    // is not dropped.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ShowNotificationRunnable.notify(context, builder);
                    }

                    // Left empty: the bitmap has already been handed to the builder.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                return;
        }
    }

    private static void notify(Context context, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is the current time wrapped below Integer.MAX_VALUE, e.g. 1,700,000,000,123 ms
        // gives 1,340,435,346, so each message gets its own notification instead of replacing the
        // last one.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }
}
