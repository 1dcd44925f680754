package callbacks;

import video.master.downloader.room.downloads.DownloadDB;

/**
 * Selection callbacks of a download list (DownloadAdapter): a row's check box and the list's
 * select-all state.
 */
public interface ItemMenuListener {
    void selectItem(int position);

    void deselectItem(int position);

    /** selectAll true selects every entry of the list, false clears the selection; item is the bound row. */
    void onSelectAll(boolean selectAll, DownloadDB item);
}
