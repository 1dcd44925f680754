/*
 * Sends a click to the GalleryActivity's back-pressed dispatcher, so the button acts like the
 * system back action, including any back callbacks that are registered.
 */
package app.handlers;

import android.view.View;

import video.master.downloader.activity.GalleryActivity;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
