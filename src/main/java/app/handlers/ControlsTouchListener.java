/*
 * Shows the image preview's controls on every touch and restarts the hide timer, so they stay
 * visible until hideDelay passes with no touch.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import video.master.downloader.activity.ImagePreviewActivity;

public final class ControlsTouchListener implements android.view.View.OnTouchListener {
    private final ImagePreviewActivity activity;

    public ControlsTouchListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.getBinding().controls.setVisibility(View.VISIBLE);
        // Removing the queued runnable first leaves only one hide pending; otherwise runnables
        // posted by earlier touches would hide the controls too soon.
        activity.handler.removeCallbacks(activity.hideRunnable);
        activity.handler.postDelayed(activity.hideRunnable, activity.hideDelay);
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
