/*
 * Declares the reads and writes on table_download that DownloadRepository and the view models
 * call. Writes return nothing and run on the caller's thread; each list comes back as LiveData
 * that Room refreshes when the table's invalidation tracker reports a change, so screens observe
 * instead of polling.
 */
package video.master.downloader.room.downloads;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Operations on table_download; DownloadDao_Impl implements them. Every list is ordered by
 * start_time, newest first.
 */
public interface DownloadDao {
    /**
     * A record's token is the table's primary key, so two records with the same token cannot both
     * be stored.
     */
    void insert(DownloadDB downloadDB);

    void update(DownloadDB downloadDB);

    void delete(DownloadDB downloadDB);

    void deleteAllDownloads();

    void updateStatus(String status, long execution_id);

    /** Sets the status of every row whose progress is 100. */
    void updateAllStatus(String status);

    void updateExecutionId(long old_execution_id, long execution_id);

    void updateTotalDuration(long total_duration, long execution_id);

    void updateProgress(String progress, int current_percent, long current_duration, long execution_id);

    void updateStatusByFileName(String status, String fileName);

    void updateVisibility(String token, boolean isHidden);

    void updateProgressByFileName(int currentProgress, String fileName);

    void updateFileName(String oldName, String newName);

    LiveData<List<DownloadDB>> getAllDownload();

    LiveData<List<DownloadDB>> getAllRunningDownload(String status, boolean isHidden);

    LiveData<List<DownloadDB>> getAllRunningm3u8Download(String status);

    LiveData<List<DownloadDB>> getAllIncompleteDownload(String status);

    LiveData<List<DownloadDB>> getAllCompletedDownload(String status, boolean isHidden);

    LiveData<List<DownloadDB>> getAllWaitingDownload(String status, boolean isHidden);

    LiveData<List<DownloadDB>> getAllCompletedAndHiddenFilesList(String status, boolean isHidden);

    LiveData<List<DownloadDB>> getAllCompletedAndVisibleFileList(String status, boolean isHidden);
}
