package video.master.downloader.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import video.master.downloader.room.bookmarks.BookMarkRepository

/**
 * Bookmarks for the screens: writes go through repository.
 */
class BookMarkViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = BookMarkRepository(application)
}
