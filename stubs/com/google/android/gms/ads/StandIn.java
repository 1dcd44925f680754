/*
 * Stand-in for Google Mobile Ads (AdMob), which the registry does not serve: only the members the app calls.
 * Ads "load" at once, "show" as a plain placeholder and are dismissed, so the app's flow goes on; while a test sets
 * StandIn.failLoads, every request fails with "no fill", and while it sets StandIn.failShows, every show fails.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** What the stand-ins share: callbacks come on the main thread, and a full-screen ad is a plain dialog. */
public final class StandIn {
    /** A test's switch: while set, every ad request fails with "no fill". */
    public static boolean failLoads;
    /** A test's switch: while set, every full-screen ad fails to show. */
    public static boolean failShows;

    private StandIn() {
    }

    /** Answers an ad request on the main thread: loaded, or "no fill" while failLoads is set. */
    public static <T> void load(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (failLoads) callback.onAdFailedToLoad(new LoadAdError());
            else callback.onAdLoaded(ad);
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Shows the placeholder, then dismisses it on the next turn of the main loop; or fails while failShows is set. */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback) {
        if (failShows) {
            if (callback != null) post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
            return;
        }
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
