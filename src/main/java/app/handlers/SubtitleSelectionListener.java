/*
 * Reloads the playing video with a chosen subtitle file attached. The picker hands over paths, and
 * the first one is wrapped as a SubRip subtitle track marked default. The player then gets a new
 * media item for the activity's video file, starting at its current position.
 */
package app.handlers;

import android.net.Uri;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.File;
import java.util.Collections;

import video.master.downloader.activity.VideoPlayerActivity;

/**
 * Receives the .srt file chosen in the player's subtitle picker and shows it over the video.
 */
public final class SubtitleSelectionListener implements DialogSelectionListener {
    public final VideoPlayerCallback callback;

    public SubtitleSelectionListener(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelectedFilePaths(String[] files) {
        VideoPlayerActivity activity = callback.activity;
        ExoPlayer player = activity.player;
        // A null or empty selection, a missing player or a missing video file leaves playback
        // untouched. Only files[0] is used after this check.
        if (files == null || files.length == 0 || player == null || activity.videoFile == null) {
            return;
        }
        // The same video again, with the subtitle file side-loaded; playback resumes where it was.
        MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(new File(files[0])))
                .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.fromFile(activity.videoFile))
                .setSubtitleConfigurations(Collections.singletonList(subtitle))
                .build();
        // The position is read before setMediaItem so the new item can start from it. prepare must
        // follow, or the replaced item would not load.
        long position = player.getCurrentPosition();
        player.setMediaItem(mediaItem, position);
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
