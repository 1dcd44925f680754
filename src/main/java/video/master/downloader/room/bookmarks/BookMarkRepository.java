/*
 * Wraps the bookmark DAO of the shared database. The constructor fetches the singleton database,
 * its DAO and the live bookmark list once, and each write method forwards straight to the DAO on
 * the caller's thread.
 */
package video.master.downloader.room.bookmarks;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class BookMarkRepository {
  private BookMarksDao bookmarkDao;

  private final DIBrowserDatabase database;

  private LiveData<List<BookMarksDB>> allBookmarks;

  public BookMarkRepository(Application application) {
    this.database = DIBrowserDatabase.companion.getInstance(application);
    this.bookmarkDao = this.database.bookmarkDao();
    // The LiveData is created once here, so every observer shares one query that reruns when the
    // table changes.
    this.allBookmarks = this.bookmarkDao.getAllBookmarks();
  }

  public final void delete(BookMarksDB bookmark) {
    this.bookmarkDao.delete(bookmark);
  }

  public final void deleteAllBookMarks() {
    this.bookmarkDao.deleteAllBookmark();
  }

  /**
   * Returns the same LiveData on each call rather than starting a new query.
   */
  public final LiveData<List<BookMarksDB>> getAllBookMarks() {
    return this.allBookmarks;
  }

  /**
   * Runs synchronously, so callers must be off the main thread.
   */
  public final void insert(BookMarksDB bookmark) {
    this.bookmarkDao.insert(bookmark);
  }

  public final void update(BookMarksDB bookmark) {
    this.bookmarkDao.update(bookmark);
  }
}
