package listeners;

import video.master.downloader.room.downloads.DownloadDB;

/**
 * A tap on a download list row (DownloadAdapter): the entry is opened.
 */
public interface ItemSelectListener {
    void openFile(DownloadDB db);
}
