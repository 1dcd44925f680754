package video.master.downloader.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.core.AdConstants
import video.master.downloader.room.downloads.DownloadDB
import video.master.downloader.room.downloads.DownloadRepository

/**
 * The download records for the screens. Writes go straight to the DAO on the caller's thread.
 */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = DownloadRepository(application)

    /** Finished downloads that are not hidden: the finished list. */
    @JvmField
    val downloads: LiveData<List<DownloadDB>> = repository.getCompletedFiles(AdConstants.COMPLETED, false)

    /** Finished downloads moved into the private folder. */
    val privateDownloads: LiveData<List<DownloadDB>> = repository.getCompletedFiles(AdConstants.COMPLETED, true)

    fun delete(download: DownloadDB) = repository.delete(download)

    /** Renames the record whose title is oldName. */
    fun rename(oldName: String, newName: String) = repository.updateFileName(oldName, newName)

    /** Hides (true) or shows (false) the file of the record with this token. */
    fun updatePrivate(token: String, hidden: Boolean) = repository.updateVisibility(token, hidden)
}
