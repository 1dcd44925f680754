/*
 * Wraps the DownloadDao of the shared DIDownloadDatabase for DownloadViewModel: list reads return
 * LiveData, and each write calls the matching DAO method directly with no extra thread or
 * transaction.
 */
package video.master.downloader.room.downloads;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * A thin pass-through to the DAO. Writes run on the caller's thread.
 */
public final class DownloadRepository {
    private final DownloadDao downloadDao;

    public DownloadRepository(Application application) {
        // getInstance hands back the process-wide database, whose downloadDao returns the same
        // object each time, so every repository shares one DAO.
        this.downloadDao = DIDownloadDatabase.getInstance(application).downloadDao();
    }

    public final DownloadDao getDao() {
        return downloadDao;
    }

    /**
     * DownloadViewModel calls this twice with AdConstants.COMPLETED, with isHidden false for the
     * finished list and true for the private folder.
     */
    public final LiveData<List<DownloadDB>> getCompletedFiles(String status, boolean isHidden) {
        return downloadDao.getAllCompletedDownload(status, isHidden);
    }

    public final void insert(DownloadDB download) {
        downloadDao.insert(download);
    }

    public final void delete(DownloadDB download) {
        downloadDao.delete(download);
    }

    /** Sets the status of every download whose progress reached 100. */
    public final void updateAllStatus(String status) {
        downloadDao.updateAllStatus(status);
    }

    public final void updateVisibility(String token, boolean isHidden) {
        downloadDao.updateVisibility(token, isHidden);
    }

    public final void updateFileName(String oldName, String newName) {
        downloadDao.updateFileName(oldName, newName);
    }
}
