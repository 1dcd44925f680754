/*
 * Stand-in for Google Mobile Ads (AdMob), which the registry does not serve: only the members the app calls.
 * Ads "load" at once, "show" as a plain placeholder and are dismissed, so the app's flow goes on.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** What the stand-ins share: callbacks come on the main thread, and a full-screen ad is a plain dialog. */
public final class StandIn {
    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Shows the placeholder, then dismisses it on the next turn of the main loop. */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback) {
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.show();
        if (callback != null) callback.onAdShowedFullScreenContent();
        post(() -> {
            dialog.dismiss();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
