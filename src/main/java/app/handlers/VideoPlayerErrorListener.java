/*
 * ExoPlayer listener that shows a short "Video Playing Error" toast on the player's activity
 * whenever playback fails.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import video.master.downloader.activity.VideoPlayerActivity;

public final class VideoPlayerErrorListener implements Player.Listener {
    public final VideoPlayerActivity activity;

    public VideoPlayerErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Toast.makeText(this.activity, "Video Playing Error", Toast.LENGTH_SHORT).show();
    }
}
