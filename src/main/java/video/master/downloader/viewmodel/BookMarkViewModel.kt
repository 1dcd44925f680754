package video.master.downloader.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import video.master.downloader.room.bookmarks.BookMarkRepository
import video.master.downloader.room.bookmarks.BookMarksDB
import video.master.downloader.room.bookmarks.BookMarksDao
import video.master.downloader.room.bookmarks.DIBrowserDatabase

/**
 * Bookmarks for the screens: writes go through repository.
 */
class BookMarkViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = BookMarkRepository(application)

    /** The DAO itself, for the list screen's single deletes (callers use the IO dispatcher). */
    @JvmField
    val dao: BookMarksDao = DIBrowserDatabase.companion.getInstance(application).bookmarkDao()

    val allBookmarks: LiveData<List<BookMarksDB>> = repository.allBookMarks
}
