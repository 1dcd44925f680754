/*
 * Touch listener that picks its action by id and returns false in every case, so the view's normal
 * touch handling still runs. Id 0 clears a SearchView's focus and hides its keyboard, but only
 * when its soft input mode is adjust-nothing. Other ids show an ImagePreviewActivity's controls
 * and restart its auto-hide timer.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.search.SearchView;

import video.master.downloader.activity.ImagePreviewActivity;

public final class ActionTouchListener implements View.OnTouchListener {
    public final int id;

    public final Object target;

    public ActionTouchListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.id) {
            case 0:
                SearchView searchView = (SearchView) target;
                if (searchView.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    searchView.clearFocusAndHideKeyboard();
                    return false;
                }
                return false;
            default:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) target;
                imagePreviewActivity.getBinding().controls.setVisibility(View.VISIBLE);
                // The pending hide runnable is removed before it is posted again, so each touch
                // restarts the full hideDelay instead of queueing several hides.
                imagePreviewActivity.handler.removeCallbacks(imagePreviewActivity.hideRunnable);
                imagePreviewActivity.handler.postDelayed(imagePreviewActivity.hideRunnable, imagePreviewActivity.hideDelay);
                return false;
        }
    }
}
