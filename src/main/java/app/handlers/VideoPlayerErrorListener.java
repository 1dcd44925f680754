package app.handlers;

import android.widget.Toast;

import video.master.downloader.activity.VideoPlayerActivity;

/**
 * Every playback error gets the same handling.
 */
public final class VideoPlayerErrorListener implements j6.k2_2.c_2 {
    public final VideoPlayerActivity activity;

    public VideoPlayerErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void y(j6.h2_2 error) {
        Toast.makeText(this.activity, "Video Playing Error", 0).show();
    }
}
