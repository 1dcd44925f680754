package app.handlers;

import android.content.Intent;
import android.view.View;

import video.master.downloader.activity.GalleryActivity;
import video.master.downloader.activity.WhatsappActivity;
import kotlin.jvm.internal.Intrinsics;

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
        WhatsappActivity whatsappActivity = this.activity;
        Intrinsics.checkNotNullParameter(whatsappActivity, "this$0");
        whatsappActivity.startActivity(new Intent(whatsappActivity, GalleryActivity.class));
    }
}
