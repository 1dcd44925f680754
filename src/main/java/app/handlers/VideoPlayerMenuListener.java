/*
 * Handles the video player's popup menu. "send" shares the current video file through a
 * FileProvider content URI and the system chooser. "properties" builds a dialog listing the file's
 * name, folder, size, length, extension and resolution. Any other item does nothing. The method
 * returns true in every case, so each click counts as consumed.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.File;
import java.io.IOException;

import androidx.core.content.FileProvider;

import util.TimeFormatter;

import video.master.downloader.BuildConfig;

import video.master.downloader.R;
import video.master.downloader.activity.VideoPlayerActivity;

public final class VideoPlayerMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerMenuListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.properties) {
            if (itemId == R.id.send) {
                // The authority is the application id plus ".provider". FileProvider throws
                // IllegalArgumentException if videoFile lies outside the paths that provider is
                // set up to serve.
                Uri uri = FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".provider", activity.videoFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Share Video via"));
            }
        } else {
            String duration = activity.videoDurationText;
            // A null or empty duration counts as 0. Other text must parse as a number or
            // NumberFormatException is thrown, and the value is cut to a long, so "1234.9" becomes
            // 1234.
            double durationValue = duration != null && !duration.isEmpty() ? Double.parseDouble(activity.videoDurationText) : 0.0;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Properties");
            File videoFile = activity.videoFile;
            // If the video file is null or missing, no dialog is shown.
            if (videoFile != null && videoFile.exists()) {
                String fileLine = new StringBuilder("File: ").append(activity.videoFile.getName()).toString();
                String videoPath = activity.videoUri;
                // The folder is everything before the last "/"; for example, "/sd/Movies/a.mp4"
                // gives "/sd/Movies". A videoUri with no "/" makes substring throw.
                int lastIndexOf = videoPath.lastIndexOf("/");
                String pathLine = new StringBuilder("Path: ").append(videoPath.substring(0, lastIndexOf)).toString();
                String sizeLine = new StringBuilder("Size: ").append(Formatter.formatFileSize(activity, activity.videoFile.length()))
                        .toString();
                String lengthLine = new StringBuilder("Length: ").append(TimeFormatter.formatDuration((long) durationValue))
                        .toString();
                String name = activity.videoFile.getName();
                // The extension is the text after the last dot, so "a.b.mp4" gives "mp4". A name
                // with no dot yields the whole name, because -1 + 1 is 0.
                String formatLine = "Format: " + name.substring(name.lastIndexOf(".") + 1);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(activity.videoUri);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // Width comes before height, as in "1920x1080". A missing metadata key shows as
                // "null".
                String resolutionLine = "Resolution: " + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "x" + height;
                try {
                    // release is declared to throw IOException, which is caught and printed here.
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The six lines are separated by blank lines.
                builder.setMessage(new StringBuilder().append(fileLine).append("\n\n").append(pathLine).append("\n\n").append(sizeLine).append("\n\n").append(lengthLine).append("\n\n")
                        .append(formatLine).append("\n\n").append(resolutionLine).toString());
                builder.setPositiveButton("OK", VideoDialogDismissListener.INSTANCE);
                builder.show();
            }
        }
        return true;
    }
}
