package callbacks;

import video.master.downloader.room.downloads.DownloadDB;

/**
 * Told each time a running download makes progress.
 */
public interface DownloadUpdateListener {
    void onDownloadUpdated(DownloadDB download);
}
