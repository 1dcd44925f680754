/*
 * Opens GalleryActivity from the held WhatsappActivity on any click, whichever view was clicked.
 * This listener does not finish the WhatsApp screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import video.master.downloader.activity.GalleryActivity;
import video.master.downloader.activity.WhatsappActivity;

/**
 * Click listener to launch the Gallery screen from Whatsapp actions.
 */
public final class WhatsappGalleryClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public WhatsappGalleryClickListener(WhatsappActivity whatsappActivity) {
        this.activity = whatsappActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }
}
