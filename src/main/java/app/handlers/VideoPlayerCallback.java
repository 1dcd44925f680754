/*
 * Stores the VideoPlayerActivity it is built with and serves as an IconAdapter item click
 * listener, declaring no methods of its own.
 */
package app.handlers;

import player.controls.IconAdapter;
import video.master.downloader.activity.VideoPlayerActivity;

public final class VideoPlayerCallback implements IconAdapter.ItemClickListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
