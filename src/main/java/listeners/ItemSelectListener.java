package listeners;

import video.master.downloader.room.downloads.DownloadDB;

/**
 * A tap on a download list row (DownloadAdapter): the entry is opened. onItemDelete is the name the
 * adapter's row listener calls.
 */
public interface ItemSelectListener {
    void openFile(DownloadDB db);

    default void onItemDelete(DownloadDB db) {
        openFile(db);
    }
}
