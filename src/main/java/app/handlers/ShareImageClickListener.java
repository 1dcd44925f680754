package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import video.master.downloader.BuildConfig;

import video.master.downloader.activity.ImagePreviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShareImageClickListener implements android.view.View.OnClickListener {
    private final ImagePreviewActivity activity;
    private final String url;

    /**
     * The third argument is neither stored nor used.
     */
    public ShareImageClickListener(ImagePreviewActivity activity, String url, String ignored) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        String path = url;
        // marker becomes non-null only for a non-null, non-empty path, so a null marker means
        // there is nothing to share.
        Object marker = null;
        boolean nonEmpty = false;
        if (path != null) {
            if (path.length() > 0) {
                nonEmpty = true;
            }
            if (nonEmpty) {
                marker = "";
            }
        }
        // Example: url "null" sets marker to "", but areEqual is true, so no intent is sent; url
        // "/a/b.jpg" passes both checks.
        if (!(marker == null || Intrinsics.areEqual(path, "null"))) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for that provider.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".provider", new File(path)));
            // Without this flag the app picked in the chooser could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            Intent createChooser = Intent.createChooser(intent, null);
            activity.startActivity(createChooser);
        }
    }
}
