/*
 * Opens the file behind a FileListAdapter row. An .mp4 goes to VideoPlayerActivity as intent data;
 * anything else goes to ImagePreviewActivity, with the path and name as extras.
 */
package adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import video.master.downloader.activity.ImagePreviewActivity;
import video.master.downloader.activity.VideoPlayerActivity;

public final class OpenFileClickListener implements View.OnClickListener {
    public final String extension;
    public final FileListAdapter owner;
    public final File file;

    @Override
    public final void onClick(View it) {
        Intent intent;
        // The match is exact and case-sensitive, so ".MP4" is sent to the image preview.
        if (".mp4".equals(extension)) {
            intent = new Intent(owner.context, VideoPlayerActivity.class);
            // The path is parsed as it stands, giving a uri with no scheme, e.g. "/storage/x.mp4".
            intent.setDataAndType(Uri.parse(file.getPath()), "video/mp4");
        } else {
            intent = new Intent(owner.context, ImagePreviewActivity.class);
            intent.putExtra("imagePath", file.getPath().toString());
            intent.putExtra("imageName", file.getName());
        }

        owner.context.startActivity(intent);
    }

    public OpenFileClickListener(String extension, FileListAdapter owner, File file) {
        this.extension = extension;
        this.owner = owner;
        this.file = file;
    }
}
