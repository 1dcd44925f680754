/*
 * Handles a pick from a playback-speed dialog. The chosen index is turned into a speed and stored
 * on the VideoPlayerActivity reached through the callback. A new PlaybackParameters is built from
 * that speed, stored on the activity, and then applied to its player.
 */
package app.handlers;

import android.content.DialogInterface;

import com.google.android.exoplayer2.PlaybackParameters;
import video.master.downloader.activity.VideoPlayerActivity;

public final class PlaybackSpeedListener implements DialogInterface.OnClickListener {
    public final VideoPlayerCallback callback;

    public PlaybackSpeedListener(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        VideoPlayerActivity activity;
        PlaybackParameters parameters;
        // Maps the chosen list entry to a playback speed.
        if (which == 0) {
            activity = this.callback.activity;
            activity.playbackSpeed = 0.5F;
            parameters = new PlaybackParameters(this.callback.activity.playbackSpeed);
        } else if (which == 1) {
            activity = this.callback.activity;
            activity.playbackSpeed = 1.0F;
            parameters = new PlaybackParameters(this.callback.activity.playbackSpeed);
        } else if (which == 2) {
            activity = this.callback.activity;
            activity.playbackSpeed = 1.25F;
            parameters = new PlaybackParameters(this.callback.activity.playbackSpeed);
        } else if (which == 3) {
            activity = this.callback.activity;
            activity.playbackSpeed = 1.5F;
            parameters = new PlaybackParameters(this.callback.activity.playbackSpeed);
        } else if (which == 4) {
            activity = this.callback.activity;
            activity.playbackSpeed = 2.0F;
            parameters = new PlaybackParameters(this.callback.activity.playbackSpeed);
        } else {
            // Any other index returns before anything is changed, leaving the speed and the player
            // as they were.
            return;
        }
        // The single-argument PlaybackParameters keeps pitch at 1.0, so only the speed changes.
        activity.playbackParameters = parameters;
        VideoPlayerActivity playerActivity = this.callback.activity;
        playerActivity.player.setPlaybackParameters(playerActivity.playbackParameters);
    }
}
