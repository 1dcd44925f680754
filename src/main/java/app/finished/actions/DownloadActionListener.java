/*
 * Callback that receives a string together with one download record.
 */
package app.finished.actions;

import video.master.downloader.room.downloads.DownloadDB;

public interface DownloadActionListener {
    void accept(String str, DownloadDB downloadDB);
}
